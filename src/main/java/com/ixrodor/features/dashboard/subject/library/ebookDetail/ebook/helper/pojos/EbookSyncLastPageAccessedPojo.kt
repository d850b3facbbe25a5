/*
 * The last page a user opened in a book, as synced with the server: page id and number, section,
 * creation time and a rotationData value. It is a Realm Kotlin object, a Parcelable and
 * Serializable. The Parcel constructor must read its nine values in the same order writeToParcel
 * writes them, and must use the same string or value calls for each one.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookSyncLastPageAccessedPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("pageId")
    var pageId: String? = null

    /**
     * Unlike the bookmark and note types, the page number here is an Int, so the JSON value must
     * be numeric for Gson to parse it.
     */
    @SerializedName("pageNumber")
    var pageNumber: Int? = null

    @SerializedName("sectionId")
    var sectionId: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    /**
     * A nullable Int, so its parcel form uses writeValue and readValue like pageNumber.
     */
    @SerializedName("rotationData")
    var rotationData: Int? = null

    @SerializedName("subjectId")
    var subjectId: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        bookId = parcel.readString()
        userId = parcel.readString()
        pageId = parcel.readString()
        // readValue gives back the boxed Integer, or null if null was written. The safe cast keeps
        // null rather than turning it into 0.
        pageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        sectionId = parcel.readString()
        createdAt = parcel.readString()
        rotationData = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectId = parcel.readString()
    }

    /**
     * The parcel layout puts strings and values in a fixed order. The two Int? fields use
     * writeValue, which writes a type tag before each value so that null can be restored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bookId)
        parcel.writeString(userId)
        parcel.writeString(pageId)
        // Using writeInt here would fail on null and would change the layout the Parcel
        // constructor expects.
        parcel.writeValue(pageNumber)
        parcel.writeString(sectionId)
        parcel.writeString(createdAt)
        parcel.writeValue(rotationData)
        parcel.writeString(subjectId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookSyncLastPageAccessedPojo> {
        override fun createFromParcel(parcel: Parcel): EbookSyncLastPageAccessedPojo = EbookSyncLastPageAccessedPojo(parcel)
        override fun newArray(size: Int): Array<EbookSyncLastPageAccessedPojo?> = arrayOfNulls(size)
    }
}
