/*
 * Holds a height and width as strings, read from JSON by Gson, stored as a Realm object, and
 * passed between Android components as a Parcelable or Serializable.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class Dimension : RealmObject, Parcelable, Serializable {
    constructor()
    @SerializedName("height")
    var height: String? = null
    @SerializedName("width")
    var width: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes height before width; createFromParcel reads them back in the same order, so changing
     * either side alone would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(height)
        parcel.writeString(width)
    }

    companion object CREATOR : Parcelable.Creator<Dimension> {
        override fun createFromParcel(parcel: Parcel): Dimension {
            return Dimension().apply {
                height = parcel.readString()
                width = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<Dimension?> {
            return arrayOfNulls(size)
        }
    }
}
