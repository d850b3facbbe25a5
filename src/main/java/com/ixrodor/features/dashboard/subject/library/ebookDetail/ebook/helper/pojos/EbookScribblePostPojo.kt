/*
 * Holds one scribble record for an ebook page, with fields mapped to JSON keys by Gson
 * annotations, storable as a Realm object and passable as Parcelable or Serializable. The CREATOR
 * companion rebuilds instances through the Parcel constructor, which mirrors writeToParcel.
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
class EbookScribblePostPojo() : Serializable, RealmObject, Parcelable {

    @SerializedName("pageId")
    @Expose
    var pageId: String? = null

    @SerializedName("data")
    @Expose
    var data: String? = null

    @SerializedName("bookId")
    @Expose
    var bookId: String? = null

    @SerializedName("sectionId")
    @Expose
    var sectionId: String? = null

    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("action")
    @Expose
    var action: Int? = null

    @SerializedName("latestUpdate")
    @Expose
    var latestUpdate: String? = null


    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        pageId = parcel.readString()
        data = parcel.readString()
        bookId = parcel.readString()
        sectionId = parcel.readString()
        // A null subjectId is written as 0, so it comes back as 0 rather than null.
        subjectId = parcel.readInt()
        id = parcel.readString()
        // writeValue stores a type tag with the value, so a null action comes back as null.
        action = parcel.readValue(Int::class.java.classLoader) as? Int
        latestUpdate = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeString(data)
        parcel.writeString(bookId)
        parcel.writeString(sectionId)
        parcel.writeInt(subjectId ?: 0)
        parcel.writeString(id)
        parcel.writeValue(action)
        parcel.writeString(latestUpdate)
    }

    companion object CREATOR : Parcelable.Creator<EbookScribblePostPojo> {
        override fun createFromParcel(parcel: Parcel): EbookScribblePostPojo {
            return EbookScribblePostPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookScribblePostPojo?> {
            return arrayOfNulls(size)
        }
    }

}
