/*
 * Holds an e-book's sync record: the last page accessed plus lists of bookmarks, notes and
 * scribbles, stored in Realm under a string primary key and mapped to JSON through Gson's
 * annotations. The same record also implements Parcelable and Serializable so it can be passed
 * between Android components. Parcel writing and reading go field by field, turning each RealmList
 * into a plain list and back.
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
import java.io.Serializable

@Keep
open class EbookSyncDataPojo() : RealmObject, Parcelable, Serializable {
    /**
     * As the Realm primary key, id identifies one stored record.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: String?=null

    @SerializedName("lastPageAccessed")
    @Expose
    var lastPageAccessed: EbookSyncLastPageAccessedPojo?=EbookSyncLastPageAccessedPojo()

    @SerializedName("bookmarks")
    @Expose
    var bookmarks: RealmList<EbookSyncBookmarkPojo>?= realmListOf()


    @SerializedName("notes")
    @Expose
    var notes: RealmList<EbookSyncNotePojo>?= realmListOf()

    @SerializedName("scribbles")
    @Expose
    var scribbles: RealmList<EbookSyncScribblePojo>?= realmListOf()

    // Parcelable implementation

    constructor(parcel: Parcel) : this() {
        // Reads must follow the same order as writeToParcel: id, lastPageAccessed, then the
        // bookmarks, notes and scribbles.
        id = parcel.readString()
        lastPageAccessed = parcel.readParcelable(EbookSyncLastPageAccessedPojo::class.java.classLoader)
        // A list written as null reads back as null, not empty; otherwise its items are copied
        // into a new realmListOf.
        bookmarks = parcel.createTypedArrayList(EbookSyncBookmarkPojo.CREATOR)?.let { realmListOf(*it.toTypedArray()) }
        notes = parcel.createTypedArrayList(EbookSyncNotePojo.CREATOR)?.let { realmListOf(*it.toTypedArray()) }
        scribbles = parcel.createTypedArrayList(EbookSyncScribblePojo.CREATOR)?.let { realmListOf(*it.toTypedArray()) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(lastPageAccessed, flags)
        // toList copies the RealmList into a plain list that writeTypedList can write; a null list
        // stays null.
        parcel.writeTypedList(bookmarks?.toList())
        parcel.writeTypedList(notes?.toList())
        parcel.writeTypedList(scribbles?.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookSyncDataPojo> {
        override fun createFromParcel(parcel: Parcel): EbookSyncDataPojo {
            return EbookSyncDataPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookSyncDataPojo?> {
            return arrayOfNulls(size)
        }
    }
}
