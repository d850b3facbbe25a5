/*
 * Holds a subject's id, name, level id and order, all nullable, filled by Gson from matching JSON
 * keys and usable as a Realm object or an Android Parcelable. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.ixrodor.features.dashboard.subject.helper

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject

import java.io.Serializable

@Keep
open class FilterSubjectPojo() : Serializable, RealmObject, Parcelable {
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("levelId")
    var levelId: Int? = null

    @SerializedName("order")
    var order: Int? = null

    constructor(parcel: Parcel) : this() {
        // writeValue tags each value with its type, so a null Int comes back as null here.
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        levelId = parcel.readValue(Int::class.java.classLoader) as? Int
        order = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeValue(levelId)
        parcel.writeValue(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion named CREATOR, which Android looks up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<FilterSubjectPojo> {
        override fun createFromParcel(parcel: Parcel): FilterSubjectPojo {
            return FilterSubjectPojo(parcel)
        }

        override fun newArray(size: Int): Array<FilterSubjectPojo?> {
            return arrayOfNulls(size)
        }
    }

}
