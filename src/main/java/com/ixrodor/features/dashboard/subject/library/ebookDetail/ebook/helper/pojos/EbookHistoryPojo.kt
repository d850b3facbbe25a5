/*
 * A reading-position record (book, page, section, subject). Realm stores it, Gson reads it under
 * the serialized names, and Android passes it as a Parcelable. It declares no primary key, so a
 * realm may hold several records for the same book. The parcel constructor must read the fields in
 * the order writeToParcel writes them.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookHistoryPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("pageId")
    var pageId: String? = null

    @SerializedName("pageNumber")
    var pageNumber: Int? = null

    @SerializedName("sectionId")
    var sectionId: String? = null

    @SerializedName("subjectId")
    var subjectId: String? = null

    constructor(parcel: Parcel) : this() {
        bookId = parcel.readString()
        pageId = parcel.readString()
        // Read with readValue to match writeValue, so a missing page number comes back null rather
        // than 0.
        pageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        sectionId = parcel.readString()
        subjectId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(pageId)
        parcel.writeValue(pageNumber)
        parcel.writeString(sectionId)
        parcel.writeString(subjectId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookHistoryPojo> {
        override fun createFromParcel(parcel: Parcel): EbookHistoryPojo = EbookHistoryPojo(parcel)
        override fun newArray(size: Int): Array<EbookHistoryPojo?> = arrayOfNulls(size)
    }
}
