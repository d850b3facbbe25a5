/*
 * Holds a counted e-book listing that Gson fills from JSON, that Realm can store as an object, and
 * that Android can pass as a Parcel, with searchCount, totalCount and a list of EBookPojo items.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore

import java.io.Serializable

@Keep
open class TeacherEBookPojo() : RealmObject, Parcelable, Serializable {
    @Expose
    @SerializedName("searchCount")
    var searchCount: Int? = null

    @Expose
    @SerializedName("totalCount")
    var totalCount: Int? = null

    @Expose
    @SerializedName("items")
    @Ignore
    var items: List<EBookPojo>? = null

    /**
     * Reads in the exact order writeToParcel writes: searchCount, then totalCount, then items; a
     * written null reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        searchCount = parcel.readValue(Int::class.java.classLoader) as? Int
        totalCount = parcel.readValue(Int::class.java.classLoader) as? Int
        items = parcel.createTypedArrayList(EBookPojo.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(searchCount)
        parcel.writeValue(totalCount)
        // A null list is written as a null marker, so createTypedArrayList restores null rather
        // than an empty list.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeacherEBookPojo> {
        override fun createFromParcel(parcel: Parcel): TeacherEBookPojo {
            return TeacherEBookPojo(parcel)
        }

        override fun newArray(size: Int): Array<TeacherEBookPojo?> {
            return arrayOfNulls(size)
        }
    }
}
