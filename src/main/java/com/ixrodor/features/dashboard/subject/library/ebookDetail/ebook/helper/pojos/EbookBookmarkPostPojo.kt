/*
 * Defines integer codes for bookmark actions and a bookmark record that Realm can store, Gson can
 * map to JSON, and Android can pass as Serializable or Parcelable. The Parcel constructor and
 * writeToParcel form one round trip, and CREATOR calls that constructor to rebuild an instance.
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
 * INSERT gives 1, UPDATE gives 2, and any other action falls through to 3.
 */
fun EbookAction.toActionCode(): Int {
    return when (this) {
        EbookAction.INSERT -> 1
        EbookAction.UPDATE -> 2
        else -> 3
    }
}

@Keep
class EbookBookmarkPostPojo() : RealmObject, Serializable, Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("pageNumber")
    @Expose
    var pageNumber: Int? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("pageId")
    @Expose
    var pageId: String? = null

    @SerializedName("bookId")
    @Expose
    var bookId: String? = null

    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null

    @SerializedName("chapterId")
    @Expose
    var chapterId: String? = null

    @SerializedName("action")
    @Expose
    var action: Int? = 0

    @SerializedName("latestUpdate")
    @Expose
    var latestUpdate: String? = null

    /**
     * Reads fields in the same order that writeToParcel writes them, so changing one order without
     * the other shifts later values into the wrong fields. readValue turns a written null Int back
     * into null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        pageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        comment = parcel.readString()
        pageId = parcel.readString()
        bookId = parcel.readString()
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        chapterId = parcel.readString()
        action = parcel.readValue(Int::class.java.classLoader) as? Int
        latestUpdate = parcel.readString()
    }

    /**
     * Nullable Ints use writeValue, which stores a type tag so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(pageNumber)
        parcel.writeString(comment)
        parcel.writeString(pageId)
        parcel.writeString(bookId)
        parcel.writeValue(subjectId)
        parcel.writeString(chapterId)
        parcel.writeValue(action)
        parcel.writeString(latestUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field when it rebuilds the object
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EbookBookmarkPostPojo> {
        override fun createFromParcel(parcel: Parcel): EbookBookmarkPostPojo {
            return EbookBookmarkPostPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookBookmarkPostPojo?> {
            return arrayOfNulls(size)
        }
    }

}
