/*
 * Holds one ebook's record for a given subject, user and device, including whether it is on the
 * device and whether an update exists. The same object is a Realm database row, a Gson JSON model
 * (through the SerializedName keys) and a Parcelable/Serializable value passed between Android
 * components. For the Parcel round trip, writeToParcel writes the eleven fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that order into a fresh instance.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

@Keep
open class EbookDownloadLogPojo : RealmObject, Parcelable, Serializable {

    /**
     * Realm's primary key, so a stored object is identified by this id value.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("eBookId")
    @Expose
    var eBookId: String? = null

    @SerializedName("ebookName")
    @Expose
    var ebookName: String? = null

    @SerializedName("thumbnailUrl")
    @Expose
    var thumbnailUrl: String? = null

    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    @SerializedName("userId")
    @Expose
    var userId: Int? = null

    @SerializedName("deviceId")
    @Expose
    var deviceId: String? = null

    @SerializedName("deviceName")
    @Expose
    var deviceName: String? = null

    /**
     * Nullable, so a key missing from the JSON leaves null rather than false.
     */
    @SerializedName("isAvailableInDevice")
    @Expose
    var isAvailableInDevice: Boolean? = null

    @SerializedName("updateAvailable")
    @Expose
    var updateAvailable: Boolean? = null


    /**
     * Nullable Int and Boolean fields go through writeValue, which writes a type tag so null
     * survives the round trip. Strings use writeString, which also carries null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(eBookId)
        parcel.writeString(ebookName)
        parcel.writeString(thumbnailUrl)
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeValue(userId)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeValue(isAvailableInDevice)
        parcel.writeValue(updateAvailable)
    }

    /**
     * Zero because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<EbookDownloadLogPojo> {
        // Values are read in the same order as writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): EbookDownloadLogPojo {
            val obj = EbookDownloadLogPojo()
            // The as? cast yields null when the stored value was null.
            obj.id = parcel.readValue(Int::class.java.classLoader) as? Int
            obj.eBookId = parcel.readString()
            obj.ebookName = parcel.readString()
            obj.thumbnailUrl = parcel.readString()
            obj.subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
            obj.subjectName = parcel.readString()
            obj.userId = parcel.readValue(Int::class.java.classLoader) as? Int
            obj.deviceId = parcel.readString()
            obj.deviceName = parcel.readString()
            obj.isAvailableInDevice = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            obj.updateAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            return obj
        }

        /**
         * Gives Parcel an array for reading lists of these objects. The slots start as null.
         */
        override fun newArray(size: Int): Array<EbookDownloadLogPojo?> {
            return arrayOfNulls(size)
        }
    }
}
