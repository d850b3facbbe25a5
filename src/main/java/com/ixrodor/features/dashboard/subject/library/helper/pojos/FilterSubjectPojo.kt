/*
 * Holds one subject filter entry that Realm can store, that Gson maps from the JSON keys shown,
 * and that Android can pass as a Parcelable; the parcel constructor must read the fields in the
 * same order writeToParcel writes them.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject

@Keep
open class FilterSubjectPojo() : RealmObject, Parcelable {
    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    @SerializedName("order")
    @Expose
    var order: String? = null

    constructor(parcel: Parcel) : this() {
        // Pairing writeValue with readValue keeps a null subjectId as null rather than turning it
        // into 0.
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        order = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(order)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances from a parcel.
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
