/*
 * Holds a user's interaction with a video (time, finished flag, completion and quiz count)
 * together with the reports attached to it. Gson fills it and Realm stores it. It is parceled
 * field by field, with the reports last, each report going through ReportPojo's creator. The
 * Parcel constructor must read in the order writeToParcel writes.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class VideoInteractionPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("videoId")
    var videoId: String? = null

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("finished")
    var finished: Boolean? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("updatedAt")
    var updatedAt: String? = null

    @SerializedName("reportStatus")
    var reportStatus: String? = null

    @SerializedName("completionPercentage")
    var completionPercentage: Int? = null

    @SerializedName("endOfLessonQuizCount")
    var endOfLessonQuizCount: Int? = null

    /**
     * Starts as an empty list, so a new interaction has no reports rather than null.
     */
    @SerializedName("reports")
    var reports: RealmList<ReportPojo>? = realmListOf()

    /**
     * Numbers and flags use readValue, so null stays null, and `as?` turns a value of the wrong
     * type into null.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        videoId = parcel.readString()
        time = parcel.readValue(Int::class.java.classLoader) as? Int
        finished = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        createdAt = parcel.readString()
        updatedAt = parcel.readString()
        reportStatus = parcel.readString()
        completionPercentage = parcel.readValue(Int::class.java.classLoader) as? Int
        endOfLessonQuizCount = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null reports list is written with a length of -1 and read back as null. The let then
        // skips the assignment and the empty default stays. Otherwise the reports become a new
        // unmanaged RealmList.
        parcel.createTypedArrayList(ReportPojo.CREATOR)?.let { reports = realmListOf(*it.toTypedArray()) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeString(videoId)
        parcel.writeValue(time)
        parcel.writeValue(finished)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(reportStatus)
        parcel.writeValue(completionPercentage)
        parcel.writeValue(endOfLessonQuizCount)
        // toList copies the reports into a plain List, which writeTypedList writes element by
        // element after the length.
        parcel.writeTypedList(reports?.toList())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoInteractionPojo> {
        override fun createFromParcel(parcel: Parcel): VideoInteractionPojo = VideoInteractionPojo(parcel)
        override fun newArray(size: Int): Array<VideoInteractionPojo?> = arrayOfNulls(size)
    }
}
