/*
 * A record of one downloaded video for one user and device. Realm stores it, Gson reads it from
 * JSON under the serialized names, and Android passes it between components as a Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * lists must change together. A field added to only one of them shifts every later read.
 */
package com.ixrodor.features.dashboard.subject.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

@Keep
open class IvyDownloadLogPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: Int? = null

    /**
     * As the Realm primary key, videoId lets a realm hold at most one record per video id.
     */
    @PrimaryKey
    @SerializedName("videoId")
    var videoId: String? = null

    @SerializedName("videoTitle")
    var videoTitle: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("subjectId")
    var subjectId: Int? = null

    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("deviceName")
    var deviceName: String? = null

    @SerializedName("isAvailableInDevice")
    var isAvailableInDevice: Boolean? = null

    @SerializedName("updateAvailable")
    var updateAvailable: Boolean? = null

    /**
     * The nullable Int and Boolean fields go through readValue and writeValue, which carry a null
     * marker, so a null id or flag comes back null rather than 0 or false. The `as?` cast also
     * leaves null for any value of another type.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        videoId = parcel.readString()
        videoTitle = parcel.readString()
        thumbnailUrl = parcel.readString()
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        deviceId = parcel.readString()
        deviceName = parcel.readString()
        isAvailableInDevice = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        updateAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(videoId)
        parcel.writeString(videoTitle)
        parcel.writeString(thumbnailUrl)
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeValue(userId)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeValue(isAvailableInDevice)
        parcel.writeValue(updateAvailable)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the static CREATOR to rebuild an instance from a parcel. newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<IvyDownloadLogPojo> {
        override fun createFromParcel(parcel: Parcel): IvyDownloadLogPojo = IvyDownloadLogPojo(parcel)
        override fun newArray(size: Int): Array<IvyDownloadLogPojo?> = arrayOfNulls(size)
    }
}
