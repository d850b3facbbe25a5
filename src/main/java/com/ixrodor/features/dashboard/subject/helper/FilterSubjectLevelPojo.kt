/*
 * Holds one subject-and-level record whose fields map to JSON keys of the same names through Gson,
 * which Realm can store and Android can pass in a Parcel. The Parcel constructor reads the fields
 * back in the order writeToParcel writes them, and CREATOR builds instances from a Parcel.
 */
package com.ixrodor.features.dashboard.subject.helper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
class FilterSubjectLevelPojo() : RealmObject, Serializable, Parcelable {
    @SerializedName("subjectId")
    var subjectId: Int? = null
    @SerializedName("subjectName")
    var subjectName: String? = null
    @SerializedName("photoUrl")
    var photoUrl: String? = null
    @SerializedName("levelId")
    var levelId: Int? = null
    @SerializedName("level")
    var level: String? = null
    @SerializedName("order")
    var order: Int? = null

    /**
     * Reads must match writeToParcel's order exactly, or values land in the wrong fields; "as?
     * Int" yields null when the stored value was null or not an Int.
     */
    constructor(parcel: Parcel) : this() {
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        photoUrl = parcel.readString()
        levelId = parcel.readValue(Int::class.java.classLoader) as? Int
        level = parcel.readString()
        order = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints go through writeValue so that null survives the round trip.
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(photoUrl)
        parcel.writeValue(levelId)
        parcel.writeString(level)
        parcel.writeValue(order)
    }

    companion object CREATOR : Parcelable.Creator<FilterSubjectLevelPojo> {
        override fun createFromParcel(parcel: Parcel): FilterSubjectLevelPojo {
            return FilterSubjectLevelPojo(parcel)
        }

        override fun newArray(size: Int): Array<FilterSubjectLevelPojo?> {
            return arrayOfNulls(size)
        }
    }

}
