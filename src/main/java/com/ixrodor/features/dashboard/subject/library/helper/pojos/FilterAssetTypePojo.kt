/*
 * Holds an asset type's id and name, mapped from JSON by Gson, stored as a Realm object and passed
 * between Android components as a Parcelable.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject

@Keep
open class FilterAssetTypePojo() : RealmObject, Parcelable {

    @SerializedName("assetId")
    var assetId: Int? = null
    @SerializedName("assetName")
    var assetName: String? = null

    constructor(parcel: Parcel) : this() {
        // Fields are read in the order writeToParcel writes them, and the safe cast leaves assetId
        // null when a null was written.
        assetId = parcel.readValue(Int::class.java.classLoader) as? Int
        assetName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeInt so that a null id survives the round trip.
        parcel.writeValue(assetId)
        parcel.writeString(assetName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterAssetTypePojo> {
        override fun createFromParcel(parcel: Parcel): FilterAssetTypePojo {
            return FilterAssetTypePojo(parcel)
        }

        override fun newArray(size: Int): Array<FilterAssetTypePojo?> {
            return arrayOfNulls(size)
        }
    }
}
