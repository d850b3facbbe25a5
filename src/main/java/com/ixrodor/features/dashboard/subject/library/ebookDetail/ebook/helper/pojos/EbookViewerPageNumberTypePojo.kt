/*
 * A named page-number type, held as an id and a name. Realm stores it, Gson reads it under the
 * serialized names, and Android passes it as a Parcelable. Both strings are written and read in
 * the same order, id first, and a null in either comes back null.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookViewerPageNumberTypePojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookViewerPageNumberTypePojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerPageNumberTypePojo = EbookViewerPageNumberTypePojo(parcel)
        override fun newArray(size: Int): Array<EbookViewerPageNumberTypePojo?> = arrayOfNulls(size)
    }
}
