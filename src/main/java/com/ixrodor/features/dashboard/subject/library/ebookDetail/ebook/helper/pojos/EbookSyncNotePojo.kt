/*
 * A note record in sync form, with book, chapter, page and section ids, the comment, the selection
 * held as text, an active flag, and client and subject ids. It is a Realm Kotlin object, a
 * Parcelable and Serializable. Parcel reads and writes must follow the same fifteen-field order.
 * The active flag is the only value written with writeValue; the rest are strings.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookSyncNotePojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("userId")
    var userId: String? = null

    /**
     * Appears only in this note type among the sync classes here, so mapping to or from
     * EbookNotePostContainerPojo has no matching field.
     */
    @SerializedName("chapterId")
    var chapterId: String? = null

    @SerializedName("pageId")
    var pageId: String? = null

    /**
     * Both page numbers are Strings, matching the bookmark type but not the Int in the last-page
     * and history types.
     */
    @SerializedName("pageNumber")
    var pageNumber: String? = null

    @SerializedName("globalPageNumber")
    var globalPageNumber: String? = null

    @SerializedName("comment")
    var comment: String? = null

    /**
     * Holds the selection as a plain string, whereas EbookNotePostContainerPojo keeps it as a
     * parsed JsonElement. Moving data between the two means converting with toString or parsing
     * the text.
     */
    @SerializedName("selection")
    var selection: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    /**
     * The JSON key is "active", not the "isActive" used by the bookmark and note types, so the
     * same flag arrives under a different name here.
     */
    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("clientId")
    var clientId: String? = null

    @SerializedName("sectionId")
    var sectionId: String? = null

    @SerializedName("sectionName")
    var sectionName: String? = null

    @SerializedName("subjectId")
    var subjectId: String? = null

    /**
     * Reads in write order. The eleventh value is the Boolean, read with readValue.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        bookId = parcel.readString()
        userId = parcel.readString()
        chapterId = parcel.readString()
        pageId = parcel.readString()
        pageNumber = parcel.readString()
        globalPageNumber = parcel.readString()
        comment = parcel.readString()
        selection = parcel.readString()
        createdAt = parcel.readString()
        // The safe cast keeps a written null as null rather than false.
        active = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        clientId = parcel.readString()
        sectionId = parcel.readString()
        sectionName = parcel.readString()
        subjectId = parcel.readString()
    }

    /**
     * This order is the parcel contract with the Parcel constructor; inserting a field means
     * updating both methods at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bookId)
        parcel.writeString(userId)
        parcel.writeString(chapterId)
        parcel.writeString(pageId)
        parcel.writeString(pageNumber)
        parcel.writeString(globalPageNumber)
        parcel.writeString(comment)
        parcel.writeString(selection)
        parcel.writeString(createdAt)
        // writeValue tags the value's type, so a null flag survives the trip through the parcel.
        parcel.writeValue(active)
        parcel.writeString(clientId)
        parcel.writeString(sectionId)
        parcel.writeString(sectionName)
        parcel.writeString(subjectId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookSyncNotePojo> {
        override fun createFromParcel(parcel: Parcel): EbookSyncNotePojo = EbookSyncNotePojo(parcel)
        override fun newArray(size: Int): Array<EbookSyncNotePojo?> = arrayOfNulls(size)
    }
}
