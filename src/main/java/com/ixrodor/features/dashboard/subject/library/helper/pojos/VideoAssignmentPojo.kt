/*
 * Holds one video assignment's ids, due date and status as strings. Gson reads it, Realm stores
 * it, and it is parceled as four strings. The Parcel constructor reads them in the order
 * writeToParcel writes them, so swapping two lines on one side swaps the values without error, for
 * example putting dueDate into status.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class VideoAssignmentPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("assignmentId")
    var assignmentId: String? = null

    @SerializedName("videoId")
    var videoId: String? = null

    @SerializedName("dueDate")
    var dueDate: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * Each readString returns null where writeString was given null.
     */
    constructor(parcel: Parcel) : this() {
        assignmentId = parcel.readString()
        videoId = parcel.readString()
        dueDate = parcel.readString()
        status = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assignmentId)
        parcel.writeString(videoId)
        parcel.writeString(dueDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoAssignmentPojo> {
        override fun createFromParcel(parcel: Parcel): VideoAssignmentPojo = VideoAssignmentPojo(parcel)
        override fun newArray(size: Int): Array<VideoAssignmentPojo?> = arrayOfNulls(size)
    }
}
