/*
 * Holds a level id and name. Gson reads it, Realm stores it, and it is parceled id first and then
 * name, the same order the Parcel constructor reads them.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/**
 * Level of an ebook or package, as the library filter lists it.
 */
@Keep
open class EbookLevelPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("levelId")
    var levelId: Int? = null

    @SerializedName("level")
    var level: String? = null

    constructor(parcel: Parcel) : this() {
        // writeValue keeps a null levelId null across the parcel, and `as?` gives null for any
        // non-Int value instead of throwing.
        levelId = parcel.readValue(Int::class.java.classLoader) as? Int
        level = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(levelId)
        parcel.writeString(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookLevelPojo> {
        override fun createFromParcel(parcel: Parcel): EbookLevelPojo = EbookLevelPojo(parcel)
        override fun newArray(size: Int): Array<EbookLevelPojo?> = arrayOfNulls(size)
    }
}
