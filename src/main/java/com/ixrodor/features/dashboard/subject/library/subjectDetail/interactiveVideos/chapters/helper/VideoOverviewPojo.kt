package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import android.os.Parcelable
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A Realm object that can also be passed through a Parcel or Java serialization.
 */
@Parcelize
data class VideoOverviewPojo(
    var video:VideoPojo? = null
):RealmObject, Parcelable, Serializable{
    /**
     * Declared outside the constructor, so data-class equality, copy and Parcelize leave it out.
     */
    var relatedVideos:RealmList<VideoPojo> = realmListOf()
}
