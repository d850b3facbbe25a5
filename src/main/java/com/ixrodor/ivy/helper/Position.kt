/*
 * Holds left and top as nullable strings that can be stored through Realm, filled by Gson from
 * JSON keys of the same names, and passed between Android components as a Parcelable.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class Position : RealmObject, Parcelable, Serializable {
    @SerializedName("left")
    var left: String? = null

    @SerializedName("top")
    var top: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.left)
        parcel.writeString(this.top)
    }

    companion object CREATOR : Parcelable.Creator<Position> {

        /**
         * Reads in the same order that writeToParcel writes, left then top; a mismatch would swap
         * the two values.
         */
        override fun createFromParcel(parcel: Parcel) = Position().apply {
            this.left = parcel.readString()
            this.top = parcel.readString()
        }

        override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
    }

}
