/*
 * Holds one topic's id, name, mastery, completion and videos as a Realm object, with Gson mapping
 * each field by its JSON key, and lets it pass through an Android Parcel. Only the four scalar
 * fields go into the parcel, so a rebuilt copy keeps the default empty video list.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Keep
@Suppress("UNUSED")
open class TopicPojo() :
    RealmObject,
    Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("topicName")
    var topicName: String? = null

    @SerializedName("mastery")
    var mastery: Double? = null

    @SerializedName("completion")
    var completion: Double? = null

    @SerializedName("videos")
    var videos: RealmList<VideoPojo>? = realmListOf()

    /**
     * Reads in the same order writeToParcel writes; the safe casts turn a stored null back into
     * null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        topicName = parcel.readString()
        mastery = parcel.readValue(Double::class.java.classLoader) as? Double
        completion = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // writeValue tags each value's type, so null ids or scores survive the round trip.
        parcel.writeValue(id)
        parcel.writeString(topicName)
        parcel.writeValue(mastery)
        parcel.writeValue(completion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TopicPojo> {
        override fun createFromParcel(parcel: Parcel): TopicPojo {
            return TopicPojo(parcel)
        }

        override fun newArray(size: Int): Array<TopicPojo?> {
            return arrayOfNulls(size)
        }
    }
}
