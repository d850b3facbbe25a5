/*
 * Holds a subject's id and name, mapped from JSON by Gson, typed as a Realm object and passed
 * between Android components through a Parcel, whose constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class StudentSubjectEbookPojo() : RealmObject, Parcelable, Serializable {
    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue keeps a null id as null, and the safe cast also gives null for any value that
        // is not an Int.
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id must be written before the name to match the constructor's read order.
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentSubjectEbookPojo> {
        override fun createFromParcel(parcel: Parcel): StudentSubjectEbookPojo {
            return StudentSubjectEbookPojo(parcel)
        }

        override fun newArray(size: Int): Array<StudentSubjectEbookPojo?> {
            return arrayOfNulls(size)
        }
    }
}
