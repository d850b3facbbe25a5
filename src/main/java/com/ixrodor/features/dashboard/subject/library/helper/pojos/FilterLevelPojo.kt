/*
 * Holds a level record that Gson fills from JSON keys, Realm stores, and Android passes between
 * components through a Parcel.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@StabilityInferred(parameters = 0)
@Keep
class FilterLevelPojo() : RealmObject, Parcelable {
    @SerializedName("levelId")
    var levelId: Int? = null

    @SerializedName("level")
    var level: String? = null

    @SerializedName("order")
    var order: Int? = null

    companion object CREATOR : Parcelable.Creator<FilterLevelPojo?> {
        override fun createFromParcel(parcel: Parcel): FilterLevelPojo {
            return FilterLevelPojo(parcel)
        }

        override fun newArray(size: Int): Array<FilterLevelPojo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; swapping any line would shift
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns a written null as null; as? turns any non-Int into null rather than
        // throwing.
        levelId = parcel.readValue(Int::class.java.classLoader) as? Int
        level = parcel.readString()
        order = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue rather than writeInt lets a null levelId or order round-trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(levelId)
        parcel.writeString(level)
        parcel.writeValue(order)
    }
}
