/*
 * Holds one ebook note, a selected passage with an optional comment and its page, book, section
 * and subject ids, in a form that Realm can store, Gson can map to JSON and Android can pass as a
 * Parcel. All fields are nullable and start as null, so a partly filled note is valid. The parcel
 * constructor and writeToParcel must stay in step field by field.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

@Keep
open class EbookNotePostPojo(): RealmObject, Parcelable, Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("pageId")
    @Expose
    var pageId: String? = null
    @SerializedName("selection")
    @Expose
    var selection: String? = null
    @SerializedName("comment")
    @Expose
    var comment: String? = null
    @SerializedName("pageNumber")
    @Expose
    var pageNumber: Int? = null
    @SerializedName("bookId")
    @Expose
    var bookId: String? = null
    @SerializedName("sectionId")
    @Expose
    var sectionId: String? = null
    @SerializedName("subjectId")
    @Expose
    var subjectId: String? = null
    @SerializedName("creationTime")
    @Expose
    var creationTime: String? = null
    @SerializedName("action")
    @Expose
    var action: Int? = null
    @SerializedName("latestUpdate")
    @Expose
    var latestUpdate: String? = null
    /**
     * Realm does not store this field or sectionName, but Gson still maps them and they still
     * travel through the parcel.
     */
    @Ignore
    @SerializedName("globalPageNumber")
    @Expose
    var globalPageNumber: String? = null
    @Ignore
    @SerializedName("sectionName")
    @Expose
    var sectionName: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * only one side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        pageId = parcel.readString()
        selection = parcel.readString()
        comment = parcel.readString()
        // readValue restores a written null as null, and as? turns anything that is not an Int
        // into null instead of throwing.
        pageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        bookId = parcel.readString()
        sectionId = parcel.readString()
        subjectId = parcel.readString()
        creationTime = parcel.readString()
        action = parcel.readValue(Int::class.java.classLoader) as? Int
        latestUpdate = parcel.readString()
        globalPageNumber = parcel.readString()
        sectionName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pageId)
        parcel.writeString(selection)
        parcel.writeString(comment)
        // writeValue is used for the Int? fields so that null stays distinct from 0, which
        // writeInt could not express.
        parcel.writeValue(pageNumber)
        parcel.writeString(bookId)
        parcel.writeString(sectionId)
        parcel.writeString(subjectId)
        parcel.writeString(creationTime)
        parcel.writeValue(action)
        parcel.writeString(latestUpdate)
        parcel.writeString(globalPageNumber)
        parcel.writeString(sectionName)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR to rebuild the note from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EbookNotePostPojo> {
        override fun createFromParcel(parcel: Parcel): EbookNotePostPojo {
            return EbookNotePostPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookNotePostPojo?> {
            return arrayOfNulls(size)
        }
    }
}
