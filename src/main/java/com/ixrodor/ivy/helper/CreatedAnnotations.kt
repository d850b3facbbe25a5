/*
 * Holds a created flag, an Annotation and a title as a Realm object that Gson maps by the
 * serialized names and that can pass through a Parcel. writeToParcel and the private Parcel
 * constructor must keep the same field order (created, annotations, then title), or reading shifts
 * values into the wrong fields.
 */
package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

class CreatedAnnotations : RealmObject, Parcelable, Serializable {
    @SerializedName("created")
    var created: Boolean? = false

    @SerializedName("annotations")
    var annotations: Annotation? = null

    @SerializedName("title")
    var title: String? = null

    constructor()
    private constructor(parcel: Parcel) : this() {
        // A null written by writeValue reads back as null and replaces the false default.
        created = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        annotations = parcel.readParcelable(Annotation::class.java.classLoader)
        title = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(created)
        parcel.writeParcelable(annotations, flags)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<CreatedAnnotations> {
        override fun createFromParcel(parcel: Parcel): CreatedAnnotations {
            return CreatedAnnotations(parcel)
        }

        override fun newArray(size: Int): Array<CreatedAnnotations?> {
            return arrayOfNulls(size)
        }
    }
}
