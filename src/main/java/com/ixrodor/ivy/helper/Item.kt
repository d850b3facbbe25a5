/*
 * Item is a record that Realm stores, that Gson fills from JSON keys through the SerializedName
 * annotations, and that Android can pass in a Parcel. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

open class Item() : Parcelable, Serializable, RealmObject {
    /**
     * content is left out of Realm storage by Ignore, and only code inside Item can set it, as the
     * Parcel constructor does.
     */
    @SerializedName(value = "content")
    @Ignore
    var content: JsonPrimitive? = null
        private set

    @SerializedName(value = "contentAsString")
    var contentAsString: String? = null

    @SerializedName(value = "createdAt")
    var createdAt: String? = null

    @SerializedName(value = "deleted")
    var deleted: Boolean? = null

    @SerializedName(value = "_id")
    var id: String? = null

    @SerializedName(value = "options")
    var options: RealmList<Option> = realmListOf()

    @SerializedName(value = "type")
    var type: String? = null

    @SerializedName(value = "updatedAt")
    var updatedAt: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written in the order the Parcel constructor reads it back, so reordering one
     * side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The JsonPrimitive is wrapped in ParcelableJsonPrimitive so writeValue can handle it; a
        // null content writes a null value.
        writeValue(
            content?.let { ParcelableJsonPrimitive(it) }
        )
        writeString(
            contentAsString
        )
        writeString(
            createdAt
        )
        writeValue(
            deleted
        )
        writeString(
            id
        )
        writeTypedList(
            options
        )
        writeString(
            type
        )
        writeString(
            updatedAt
        )
    }

    constructor(parcel: Parcel) : this() {
        content = (parcel.readValue(ParcelableJsonPrimitive::class.java.classLoader) as ParcelableJsonPrimitive?)?.jsonPrimitive
        contentAsString = parcel.readString()
        createdAt = parcel.readString()
        // The safe cast gives null when a null deleted value was written.
        deleted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        id = parcel.readString()
        // The Option objects are rebuilt with Option.CREATOR, matching writeTypedList, and copied
        // into a new realm list.
        options = realmListOf()
        options.addAll(parcel.createTypedArrayList(Option.CREATOR)!!)
        type = parcel.readString()
        updatedAt = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item = Item(parcel)

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}
