/*
 * Models a video together with its related videos as a Realm object that can also travel through a
 * Parcel or Java serialization. The companion Parceler takes the place of generated Parcelize
 * code: write stores only video, and create builds a fresh instance from it.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import android.os.Parcel
import android.os.Parcelable
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
open class VideoOverviewPojo() : RealmObject, Parcelable, Serializable {
    // Realm needs a plain class with a no-argument primary constructor; the Parceler below writes the video.
    var video: VideoPojo? = null

    var relatedVideos:RealmList<VideoPojo> = realmListOf()

    companion object : Parceler<VideoOverviewPojo> {
        override fun VideoOverviewPojo.write(parcel: Parcel, flags: Int) = parcel.writeParcelable(video, flags)

        override fun create(parcel: Parcel) = VideoOverviewPojo().apply {
            // VideoPojo's class loader is needed to find the nested Parcelable; reads must follow
            // write's order, here the single video entry.
            video = parcel.readParcelable(VideoPojo::class.java.classLoader)
        }
    }
}
