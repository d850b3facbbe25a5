/*
 * Stores an ebook asset's id and name as a Realm object that Gson fills from the JSON keys
 * "assetId" and "assetName" and that Android can pass as a Parcel. The Parcel constructor must
 * read the fields in the same order writeToParcel writes them.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookAssetTypePojo() : RealmObject, Parcelable, Serializable {
    @SerializedName("assetId")
    @Expose
    var assetId: Int? = null

    @SerializedName("assetName")
    @Expose
    var assetName: String? = null

    constructor(parcel: Parcel) : this() {
        // writeValue keeps a null id, so it reads back as null instead of 0.
        assetId = parcel.readValue(Int::class.java.classLoader) as? Int
        assetName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(assetId)
        parcel.writeString(assetName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels the object.
     */
    companion object CREATOR : Parcelable.Creator<EbookAssetTypePojo> {
        override fun createFromParcel(parcel: Parcel): EbookAssetTypePojo {
            return EbookAssetTypePojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookAssetTypePojo?> {
            return arrayOfNulls(size)
        }
    }
}
