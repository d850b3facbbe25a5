package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Keep
open class EbookViewerFilePojo() : RealmObject, Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("version")
    @Expose
    var version: Int? = null

    @SerializedName("filePath")
    @Expose
    var filePath: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("languageCode")
    @Expose
    var languageCode: String? = null

    @SerializedName(value = "languageId")
    @Expose
    var languageId: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        version = parcel.readValue(Int::class.java.classLoader) as? Int
        filePath = parcel.readString()
        type = parcel.readString()
        languageCode = parcel.readString()
        languageId = parcel.readString()
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue rather than writeInt so a null version survives the round trip, which
        // readValue in the parcel constructor then returns as null.
        parcel.writeValue(version)
        parcel.writeString(filePath)
        parcel.writeString(type)
        parcel.writeString(languageCode)
        parcel.writeString(languageId)
    }

    companion object CREATOR : Parcelable.Creator<EbookViewerFilePojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerFilePojo {
            return EbookViewerFilePojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookViewerFilePojo?> {
            return arrayOfNulls(size)
        }
    }
}
