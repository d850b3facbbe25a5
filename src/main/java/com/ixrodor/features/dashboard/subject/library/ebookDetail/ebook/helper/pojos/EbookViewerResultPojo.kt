/*
 * Holds an ebook viewer server response as an object that Gson can map, Realm can store and
 * Android can pass through a Parcel. Each field is filled from the JSON key named in its
 * @SerializedName. writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Keep
open class EbookViewerResultPojo() : Parcelable, RealmObject {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("canDownload")
    @Expose
    var canDownload: Boolean? = null

    @SerializedName("hasExceededLimit")
    @Expose
    var hasExceededLimit: Boolean? = null

    @SerializedName("isPrimaryDevice")
    @Expose
    var isPrimaryDevice: Boolean? = null

    @SerializedName("primaryDeviceName")
    @Expose
    var primaryDeviceName: String? = null

    @SerializedName("data")
    @Expose
    var data: EbookViewerDataPojo? = EbookViewerDataPojo()

    override fun describeContents(): Int {
        return 0
    }

    // Only success, message and canDownload are parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null Boolean as null, unlike writeInt or writeByte, and readValue in
        // createFromParcel reads it back.
        parcel.writeValue(success)
        parcel.writeString(message)
        parcel.writeValue(canDownload)
    }

    companion object CREATOR : Parcelable.Creator<EbookViewerResultPojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerResultPojo {
            // After a round trip, hasExceededLimit, isPrimaryDevice and primaryDeviceName are null
            // and data is a fresh default.
            val pojo = EbookViewerResultPojo()
            pojo.success = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            pojo.message = parcel.readString()
            pojo.canDownload = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            return pojo
        }

        override fun newArray(size: Int): Array<EbookViewerResultPojo?> {
            return arrayOfNulls(size)
        }
    }

}
