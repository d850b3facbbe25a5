/*
 * Holds one option record, mapped from JSON keys by Gson annotations, stored as a Realm object and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the same six fields in the same order, because a Parcel is read back in sequence. CREATOR
 * connects the two for the platform.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import com.ixrodor.ivy.api.RealmStringArray
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

open class Option() : Parcelable, Serializable, RealmObject {
    @SerializedName("action")
    var action: Action? = null

    @SerializedName("answerOptionCodes")
    var answerOptionCodes: RealmStringArray? = null

    @SerializedName("contentAsString")
    var contentAsString: String? = null

    /**
     * Ignore keeps this out of Realm storage, so only contentAsString is persisted; within this
     * class only the parcel constructor assigns it.
     */
    @SerializedName("content")
    @Ignore
    var content: JsonPrimitive? = null
        private set

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("deleted")
    var deleted: Boolean? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("updatedAt")
    var updatedAt: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads the wrapper that writeToParcel writes first; a null wrapper leaves content null.
        content = (parcel.readValue(ParcelableJsonPrimitive::class.java.classLoader) as ParcelableJsonPrimitive?)
            ?.jsonPrimitive
        contentAsString = parcel.readString()
        createdAt = parcel.readString()
        // writeValue keeps null distinct from false, so an absent flag comes back as null.
        deleted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        id = parcel.readString()
        updatedAt = parcel.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // JsonPrimitive is not itself Parcelable, so it is sent inside
            // ParcelableJsonPrimitive; a null content is written as a null value.
            writeValue(content?.let { ParcelableJsonPrimitive(it) })
            writeString(contentAsString)
            writeString(createdAt)
            writeValue(deleted)
            writeString(id)
            writeString(updatedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
