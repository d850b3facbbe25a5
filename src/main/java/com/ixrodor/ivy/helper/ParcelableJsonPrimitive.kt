package com.ixrodor.ivy.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonPrimitive

/**
 * Parcels the primitive as its single asString text; the creator always rebuilds it as a string
 * primitive.
 */
class ParcelableJsonPrimitive(val jsonPrimitive: JsonPrimitive) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jsonPrimitive.asString)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableJsonPrimitive> {
        override fun createFromParcel(parcel: Parcel): ParcelableJsonPrimitive {
            return ParcelableJsonPrimitive(JsonPrimitive(parcel.readString()))
        }

        override fun newArray(size: Int): Array<ParcelableJsonPrimitive?> {
            return arrayOfNulls(size)
        }
    }
}
