/*
 * A bookmark record as sent to and from the sync service, with ids, page and global page numbers,
 * comment, section name and an active flag. The same object can be stored through Realm Kotlin,
 * passed between Android components as a Parcelable, or serialized with Java serialization. The
 * Parcel constructor and writeToParcel mirror each other field for field across thirteen values.
 * Any change to one must be made at the same position in the other.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookSyncBookmarkPojo() : RealmObject, Serializable, Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("bookId")
    @Expose
    var bookId: String? = null

    @SerializedName("userId")
    @Expose
    var userId: String? = null

    /**
     * Both page numbers are Strings, so their JSON values may be numbers or strings, and callers
     * must convert them before doing arithmetic.
     */
    @SerializedName("pageNumber")
    @Expose
    var pageNumber: String? = null

    @SerializedName("globalPageNumber")
    @Expose
    var globalPageNumber: String? = null

    @SerializedName("pageId")
    @Expose
    var pageId: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("clientId")
    @Expose
    var clientId: String? = null

    @SerializedName("sectionId")
    @Expose
    var sectionId: String? = null

    @SerializedName("sectionName")
    @Expose
    var sectionName: String? = null

    /**
     * A nullable Boolean, so a missing flag stays null instead of defaulting to false.
     */
    @SerializedName("isActive")
    @Expose
    var isActive: Boolean? = null

    @SerializedName("subjectId")
    @Expose
    var subjectId: String? = null

    /**
     * Reads in the exact order writeToParcel writes. The twelfth value is the Boolean, which is
     * read with readValue rather than readString.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        bookId = parcel.readString()
        userId = parcel.readString()
        pageNumber = parcel.readString()
        globalPageNumber = parcel.readString()
        pageId = parcel.readString()
        comment = parcel.readString()
        createdAt = parcel.readString()
        clientId = parcel.readString()
        sectionId = parcel.readString()
        sectionName = parcel.readString()
        // readValue returns the boxed value or null. The safe cast keeps a written null as null,
        // so an unknown flag does not become false.
        isActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        subjectId = parcel.readString()
    }

    /**
     * The order here defines the parcel layout; the Parcel constructor depends on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bookId)
        parcel.writeString(userId)
        parcel.writeString(pageNumber)
        parcel.writeString(globalPageNumber)
        parcel.writeString(pageId)
        parcel.writeString(comment)
        parcel.writeString(createdAt)
        parcel.writeString(clientId)
        parcel.writeString(sectionId)
        parcel.writeString(sectionName)
        // writeValue records a type tag before the value, so a null Boolean can be written and
        // read back as null, which writeString could not carry.
        parcel.writeValue(isActive)
        parcel.writeString(subjectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static creator field it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<EbookSyncBookmarkPojo> {
        override fun createFromParcel(parcel: Parcel): EbookSyncBookmarkPojo {
            return EbookSyncBookmarkPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookSyncBookmarkPojo?> {
            return arrayOfNulls(size)
        }
    }
}
