/*
 * Holds one annotation record that Gson fills from JSON keys, Realm stores as an object, and
 * Android passes between components in a Parcel. A Parcel keeps values by position, not by name,
 * so writeToParcel and createFromParcel must handle the same fields in the same order. Any field
 * added to one must be added to the other at the matching spot.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.ext.realmListOf
import java.io.Serializable

class Annotation() : RealmObject, Serializable, Parcelable {

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("createdBy")
    var createdBy: String? = null

    @SerializedName("deleted")
    var deleted: Boolean? = null

    @SerializedName("dimension")
    var dimension: Dimension? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("items")
    var items: RealmList<Item> = realmListOf()

    @SerializedName("label")
    var label: String? = null

    @SerializedName("owner")
    var owner: String? = null

    @SerializedName("pause")
    var pause: Boolean? = null

    @SerializedName("position")
    var position: Position? = null

    @SerializedName("startTime")
    var startTime: Double? = null

    @SerializedName("updatedAt")
    var updatedAt: String? = null

    @SerializedName("updatedBy")
    var updatedBy: String? = null

    @SerializedName("__v")
    var v: Int? = null

    @SerializedName("video")
    var video: String? = null
    override fun describeContents() = 0

    /**
     * Nullable Boolean, Double and Int fields go through writeValue, which writes a type tag
     * before each value, so a null survives the round trip where writeInt or writeDouble could not
     * carry it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(createdBy)
        parcel.writeValue(deleted)
        parcel.writeParcelable(dimension, flags)
        parcel.writeString(id)
        // writeTypedList writes the element count followed by each Item's own parcel data.
        parcel.writeTypedList(items)
        parcel.writeString(label)
        parcel.writeString(owner)
        parcel.writeValue(pause)
        parcel.writeParcelable(position, flags)
        parcel.writeValue(startTime)
        parcel.writeString(updatedAt)
        parcel.writeString(updatedBy)
        parcel.writeValue(v)
        parcel.writeString(video)
    }

    companion object CREATOR : Parcelable.Creator<Annotation> {
        override fun createFromParcel(parcel: Parcel): Annotation {
            // Starts from the empty constructor and sets every field by hand, reading in exactly
            // the order writeToParcel wrote them.
            val annotation = Annotation()

            with (parcel) {
                annotation.createdAt = readString()
                annotation.createdBy = readString()
                // readValue gives back the boxed value or null, and as? Boolean also turns an
                // unexpected type into null.
                annotation.deleted = readValue(Boolean::class.java.classLoader) as? Boolean
                annotation.dimension = readParcelable(Dimension::class.java.classLoader)
                annotation.id = readString()
                annotation.items = realmListOf()
                // The !! relies on writeToParcel always writing a real list, which holds because
                // items is non-nullable.
                annotation.items.addAll(createTypedArrayList(Item)!!)
                annotation.label = readString()
                annotation.owner = readString()
                annotation.pause = readValue(Boolean::class.java.classLoader) as? Boolean
                annotation.position = readParcelable(Position::class.java.classLoader)
                annotation.startTime = readValue(Double::class.java.classLoader) as? Double
                annotation.updatedAt = readString()
                annotation.updatedBy = readString()
                annotation.v = readValue(Int::class.java.classLoader) as? Int
                annotation.video = readString()
            }

            return annotation
        }

        /**
         * The Parcelable framework calls this to get an empty typed array for arrays of
         * annotations.
         */
        override fun newArray(size: Int) = arrayOfNulls<Annotation>(size)
    }
}
