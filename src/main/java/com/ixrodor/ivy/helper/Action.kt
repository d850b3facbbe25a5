/*
 * Holds one action record that Realm can store, Gson maps to and from JSON by the keys shown, and
 * Android can pass between components as a Parcel. The field order in writeToParcel and
 * createFromParcel must stay the same.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

class Action : Parcelable, RealmObject, Serializable {
    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("time")
    var time: Double? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        // writeValue records null apart from a number, so a missing time stays null after the
        // round trip.
        parcel.writeValue(time)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            val realmModel = Action()
            // Reads run in write order: groupId, time, type, value. Reordering either side hands
            // each field another's data.
            realmModel.groupId = parcel.readString()
            // The safe cast turns anything that isn't a Double into null instead of throwing.
            realmModel.time = parcel.readValue(Double::class.java.classLoader) as? Double
            realmModel.type = parcel.readString()
            realmModel.value = parcel.readString()
            return realmModel
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
