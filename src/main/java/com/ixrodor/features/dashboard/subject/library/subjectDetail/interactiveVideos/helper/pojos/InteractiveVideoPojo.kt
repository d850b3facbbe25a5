/*
 * Holds one chapter with its list of videos as a Realm object that can also be passed through an
 * Android Parcel. writeToParcel writes the chapter and then the video list, and the CREATOR
 * companion rebuilds an instance from that same layout through the Parcel constructor.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.extensions.readParcelableCompat
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Keep
class InteractiveVideoPojo() : RealmObject, Parcelable {
    var chapter: ChapterPojo? = null
    /**
     * Nullable, but it starts as an empty list.
     */
    var videos: RealmList<VideoPojo>? = realmListOf()

    /**
     * Reads the chapter and then the videos, in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        chapter = parcel.readParcelableCompat(ChapterPojo::class.java.classLoader, ChapterPojo::class.java)
        val videoList = ArrayList<VideoPojo>()
        // If videos was null when written, readList adds nothing, so a null list comes back as an
        // empty list.
        parcel.readList(videoList, VideoPojo::class.java.classLoader)
        // Copies the parcelled videos into a new RealmList.
        videos = realmListOf(*videoList.toTypedArray())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(chapter, flags)
        parcel.writeList(videos)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to unparcel this class, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<InteractiveVideoPojo> {
        override fun createFromParcel(parcel: Parcel): InteractiveVideoPojo {
            return InteractiveVideoPojo(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveVideoPojo?> {
            return arrayOfNulls(size)
        }
    }
}
