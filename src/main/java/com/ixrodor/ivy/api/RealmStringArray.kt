/*
 * Holds a set of strings as one joined string in a Realm object that can also be written to a
 * Parcel or serialized as Java Serializable.
 */
package com.ixrodor.ivy.api

import android.os.Parcel
import android.os.Parcelable
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class RealmStringArray : RealmObject, Serializable, Parcelable {
    var joinedStrings: String? = ""
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only joinedStrings is written, so createFromParcel must read exactly one string back.
        parcel.writeString(joinedStrings)
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator by that field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<RealmStringArray> {
        override fun createFromParcel(parcel: Parcel): RealmStringArray {
            return RealmStringArray().apply {
                joinedStrings = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<RealmStringArray?> {
            return arrayOfNulls(size)
        }
    }
}
