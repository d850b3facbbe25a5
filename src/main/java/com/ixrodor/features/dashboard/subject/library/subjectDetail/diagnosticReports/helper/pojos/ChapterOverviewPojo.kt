/*
 * Holds a chapter and its related videos as a Realm object that can also be passed through a
 * Parcel. writeToParcel writes the chapter first and the video list second, and CREATOR reads them
 * back in that same order, so a change to one side must be matched on the other.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.extensions.readParcelableCompat
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class ChapterOverviewPojo() : RealmObject, Parcelable, Serializable {

    var chapter: ChapterPojo?=null

    var relatedVideos: RealmList<VideoPojo> = realmListOf()

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterOverviewPojo> = object : Parcelable.Creator<ChapterOverviewPojo> {
            override fun createFromParcel(source: Parcel): ChapterOverviewPojo =
                com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.ChapterOverviewPojo().apply {
                    chapter = source.readParcelableCompat(
                        ChapterPojo::class.java.classLoader,
                        ChapterPojo::class.java
                    )
                    // If the parcel yields a null list, relatedVideos keeps its empty default
                    // instead of becoming null.
                    source.createTypedArrayList(VideoPojo.CREATOR)?.let { relatedVideos = realmListOf(*it.toTypedArray()) }
                }

            override fun newArray(size: Int): Array<ChapterOverviewPojo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(chapter, flags)
        writeTypedList(relatedVideos.toList())
    }
}
