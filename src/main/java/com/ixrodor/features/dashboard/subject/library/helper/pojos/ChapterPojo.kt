/*
 * Holds one chapter's data in a class that Gson fills from matching JSON keys, Realm stores, and
 * Android passes through a Parcel. The parcel constructor and writeToParcel must handle the same
 * fields in the same order, and CREATOR rebuilds objects through that constructor.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class ChapterPojo() : RealmObject,Serializable,Parcelable {

    @SerializedName("chapterId")
    @Expose
    open var chapterId: Int?=null

    @SerializedName("chapterName")
    @Expose
    open var chapterName: String?=null

    @SerializedName("mastery")
    @Expose
    open var mastery: Double?=null

    @SerializedName("completion")
    @Expose
    open var completion: Double?=null

    @SerializedName("photoUrl")
    @Expose
    open var photoUrl: String?=null

    @SerializedName("isWorkedExample")
    @Expose
    open var isWorkedExample: Boolean?=null

    @SerializedName("isChapterActive")
    @Expose
    open var isChapterActive: Boolean?=null

    /**
     * Starts as an empty Realm list, not null.
     */
    @SerializedName("topics")
    @Expose
    open var topics: RealmList<TopicPojo>? = realmListOf()

    //For parcelable
    constructor(parcel: Parcel) : this() {
        // Reads in exactly the order writeToParcel wrote. chapterId and topics are not read, so
        // they keep their defaults of null and an empty list.
        chapterName = parcel.readString()
        // A null written by writeValue comes back as null, and the safe cast turns any non-Double
        // value into null.
        mastery = parcel.readValue(Double::class.java.classLoader) as? Double
        completion = parcel.readValue(Double::class.java.classLoader) as? Double
        photoUrl = parcel.readString()
        isWorkedExample = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isChapterActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Writes six fields, in the order the parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterName)
        parcel.writeValue(mastery)
        parcel.writeValue(completion)
        parcel.writeString(photoUrl)
        parcel.writeValue(isWorkedExample)
        parcel.writeValue(isChapterActive)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ChapterPojo> {
        override fun createFromParcel(parcel: Parcel): ChapterPojo {
            return ChapterPojo(parcel)
        }

        override fun newArray(size: Int): Array<ChapterPojo?> {
            return arrayOfNulls(size)
        }
    }
}
