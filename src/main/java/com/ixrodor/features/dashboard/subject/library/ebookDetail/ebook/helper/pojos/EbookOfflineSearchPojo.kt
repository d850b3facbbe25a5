/*
 * A search entry for reading offline: it ties a text snippet and a path to a book, section, page
 * and page number. It implements Gson mapping, the Realm Kotlin object type, Java Serializable and
 * Android Parcelable. The Parcel constructor must read the six strings in exactly the order
 * writeToParcel writes them, or the values land in the wrong fields.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/**
 * The no-argument primary constructor is what Realm and Gson use to create instances; the Parcel
 * constructor builds on it.
 */
@Keep
open class EbookOfflineSearchPojo() : Serializable,
    RealmObject, Parcelable {

    @Expose()
    @SerializedName(value = "bookId")
    var bookId: String? = null

    @Expose()
    @SerializedName(value = "sectionId")
    var sectionId: String? = null

    @Expose()
    @SerializedName(value = "pageId")
    var pageId: String? = null

    /**
     * Stored as a String, so any conversion to a number is left to callers.
     */
    @Expose()
    @SerializedName(value = "pageNumber")
    var pageNumber: String? = null

    @Expose()
    @SerializedName(value = "text")
    var text: String? = null

    @Expose()
    @SerializedName(value = "path")
    var path: String? = null

    /**
     * Reads back the six strings in write order. readString returns null where null was written,
     * so null fields survive the round trip.
     */
    constructor(parcel: Parcel) : this() {
        bookId = parcel.readString()
        sectionId = parcel.readString()
        pageId = parcel.readString()
        pageNumber = parcel.readString()
        text = parcel.readString()
        path = parcel.readString()
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Adding a field means
     * adding it at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(sectionId)
        parcel.writeString(pageId)
        parcel.writeString(pageNumber)
        parcel.writeString(text)
        parcel.writeString(path)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<EbookOfflineSearchPojo> {
        override fun createFromParcel(parcel: Parcel): EbookOfflineSearchPojo {
            return EbookOfflineSearchPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookOfflineSearchPojo?> {
            return arrayOfNulls(size)
        }
    }
}
