/*
 * A scribble in sync form: ids for book, section, page, user, client and subject, a creation time,
 * and the drawing itself as a data string. It is a Realm Kotlin object, a Parcelable and
 * Serializable. All nine fields are strings, and the Parcel constructor reads them in the same
 * order writeToParcel writes them.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookSyncScribblePojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("sectionId")
    var sectionId: String? = null

    @SerializedName("pageId")
    var pageId: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("clientId")
    var clientId: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("subjectId")
    var subjectId: String? = null

    /**
     * The scribble content is carried as one opaque string, so this class never inspects or parses
     * it.
     */
    @SerializedName("data")
    var data: String? = null

    /**
     * Reads the nine strings in write order. A null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        bookId = parcel.readString()
        sectionId = parcel.readString()
        pageId = parcel.readString()
        userId = parcel.readString()
        clientId = parcel.readString()
        createdAt = parcel.readString()
        subjectId = parcel.readString()
        data = parcel.readString()
    }

    /**
     * Writes in the order the Parcel constructor reads. If the two orders differ, values shift
     * into the wrong fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bookId)
        parcel.writeString(sectionId)
        parcel.writeString(pageId)
        parcel.writeString(userId)
        parcel.writeString(clientId)
        parcel.writeString(createdAt)
        parcel.writeString(subjectId)
        parcel.writeString(data)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android finds the static creator field it needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EbookSyncScribblePojo> {
        override fun createFromParcel(parcel: Parcel): EbookSyncScribblePojo = EbookSyncScribblePojo(parcel)
        override fun newArray(size: Int): Array<EbookSyncScribblePojo?> = arrayOfNulls(size)
    }
}
