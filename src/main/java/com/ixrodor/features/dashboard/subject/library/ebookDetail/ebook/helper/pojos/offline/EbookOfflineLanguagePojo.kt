/*
 * Holds one language listed for an offline ebook, filled by Gson and stored by Realm. It is
 * parceled as id, code and name in that order, and the Parcel constructor must read exactly what
 * writeToParcel writes.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookOfflineLanguagePojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        // A null id survives the parcel because writeValue tags it, and `as?` gives null for any
        // non-Int value.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        code = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookOfflineLanguagePojo> {
        override fun createFromParcel(parcel: Parcel): EbookOfflineLanguagePojo = EbookOfflineLanguagePojo(parcel)
        override fun newArray(size: Int): Array<EbookOfflineLanguagePojo?> = arrayOfNulls(size)
    }
}
