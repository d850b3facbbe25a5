/*
 * Holds one ebook's viewer metadata as a Realm object keyed by id, filled from JSON through Gson's
 * field mapping. The same object can travel between Android components as a Parcelable:
 * writeToParcel writes the scalar fields in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that order.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

@Keep
open class EbookViewerDataPojo() : RealmObject, Parcelable {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("details")
    @Expose
    var details: String? = null

    @SerializedName("thumbnailUrl")
    @Expose
    var thumbnailUrl: String? = null

    @SerializedName("isbn")
    @Expose
    var isbn: String? = null

    @SerializedName("assetZipUrl")
    @Expose
    var assetZipUrl: String? = null

    @SerializedName("pageWidth")
    @Expose
    var pageWidth: Int? = null

    @SerializedName("pageHeight")
    @Expose
    var pageHeight: Int? = null

    @SerializedName("totalChapters")
    @Expose
    var totalChapters: Int? = null

    @SerializedName("sections")
    @Expose
    var sections: RealmList<EbookViewerSectionPojo> = realmListOf()

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        details = parcel.readString()
        thumbnailUrl = parcel.readString()
        isbn = parcel.readString()
        assetZipUrl = parcel.readString()
        // readValue gives back null when null was written, and as? Int keeps that null instead of
        // throwing.
        pageWidth = parcel.readValue(Int::class.java.classLoader) as? Int
        pageHeight = parcel.readValue(Int::class.java.classLoader) as? Int
        totalChapters = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(details)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(isbn)
        parcel.writeString(assetZipUrl)
        // writeValue is used instead of writeInt because it records a type tag, which lets a null
        // Int survive the round trip.
        parcel.writeValue(pageWidth)
        parcel.writeValue(pageHeight)
        parcel.writeValue(totalChapters)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR field when it rebuilds an instance from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EbookViewerDataPojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerDataPojo {
            return EbookViewerDataPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookViewerDataPojo?> {
            return arrayOfNulls(size)
        }
    }
}
