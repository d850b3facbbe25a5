/*
 * Holds one video's metadata and the viewer's progress on it. Gson fills it from JSON through the
 * SerializedName keys, Realm stores it as a RealmObject, and Android passes it between components
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order. Only the scalar fields are written to a parcel, so a parceled copy keeps
 * videoInteraction, ivyDownloadLogPojo and videoAssignment at their defaults.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

/**
 * Keep stops R8/ProGuard from removing or renaming the class and its fields, because Gson and
 * Realm reach them by reflection; the empty primary constructor gives Realm and the Parcel
 * constructor a no-argument instance to fill.
 */
@Keep
open class VideoPojo (): RealmObject, Parcelable, Serializable {

    @SerializedName("videoId")
    var videoId:String? = null

    @SerializedName("videoTitle")
    var videoTitle:String? = null

    @SerializedName("description")
    var description:String? = null

    @SerializedName("thumbNailUrl")
    var thumbNailUrl:String? = null

    @SerializedName("videoDuration")
    var videoDuration:Double? = null

    @SerializedName("subjectId")
    var subjectId:Int? = null

    @SerializedName("subjectName")
    var subjectName:String? = null

    @SerializedName("chapterId")
    var chapterId:Int? = null

    @SerializedName("chapterName")
    var chapterName:String? = null

    @SerializedName("topicId")
    var topicId:Int? = null

    @SerializedName("topicName")
    var topicName:String? = null

    @SerializedName("viewCount")
    var viewCount:Int? = null

    @SerializedName("elapsedTime")
    var elapsedTime:Double? = null

    @SerializedName("masteryStatus")
    var masteryStatus:String? = null

    @SerializedName("completionStatus")
    var completionStatus:String? = null

    @SerializedName("percentageCompleted")
    var percentageCompleted:Double? = null

    @SerializedName("masteryLevel")
    var masteryLevel:Double? = null

    @SerializedName("firstViewedDate")
    var firstViewedDate:String? = null

    @SerializedName("isRecommended")
    var isRecommended:Boolean? = null

    /**
     * Starts as an empty Realm list rather than null, so a freshly built object has an empty
     * interaction list until JSON or Realm replaces it.
     */
    @SerializedName("videoInteraction")
    var videoInteraction : RealmList<VideoInteractionPojo>? =  realmListOf()

    /**
     * Realm does not persist this field, so it only lives on the in-memory instance.
     */
    @Ignore
    var ivyDownloadLogPojo: IvyDownloadLogPojo? = null


    @SerializedName("className")
    var className:String? = null

    @SerializedName("isWorkedExample")
    var isWorkedExample:Boolean? = null

    @SerializedName("isActive")
    var isActive:Boolean? = null

    @SerializedName("hasEndOfLessonQuiz")
    var hasEndOfLessonQuiz:Boolean? = null

    @SerializedName("videoAssignment")
    var videoAssignment:VideoAssignmentPojo?=null

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Here videoDuration comes
     * before thumbNailUrl, unlike the declaration order. Swapping any two reads would shift every
     * later value or fail the casts.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString()
        videoTitle = parcel.readString()
        description = parcel.readString()
        // writeValue tags each value with its type and can write null, so a null videoDuration
        // reads back as null. The safe cast yields null instead of throwing if the tag holds
        // another type.
        videoDuration = parcel.readValue(Double::class.java.classLoader) as? Double
        thumbNailUrl = parcel.readString()
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        chapterId = parcel.readValue(Int::class.java.classLoader) as? Int
        chapterName = parcel.readString()
        topicId = parcel.readValue(Int::class.java.classLoader) as? Int
        topicName = parcel.readString()
        viewCount = parcel.readValue(Int::class.java.classLoader) as? Int
        elapsedTime = parcel.readValue(Double::class.java.classLoader) as? Double
        masteryStatus = parcel.readString()
        completionStatus = parcel.readString()
        percentageCompleted = parcel.readValue(Double::class.java.classLoader) as? Double
        masteryLevel = parcel.readValue(Double::class.java.classLoader) as? Double
        firstViewedDate = parcel.readString()
        isRecommended = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        className = parcel.readString()
        isWorkedExample = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasEndOfLessonQuiz = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Strings go through writeString and nullable numbers or booleans through writeValue, so nulls
     * survive the round trip. Any field added here needs a matching read at the same position in
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(videoTitle)
        parcel.writeString(description)
        parcel.writeValue(videoDuration)
        parcel.writeString(thumbNailUrl)
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeValue(chapterId)
        parcel.writeString(chapterName)
        parcel.writeValue(topicId)
        parcel.writeString(topicName)
        parcel.writeValue(viewCount)
        parcel.writeValue(elapsedTime)
        parcel.writeString(masteryStatus)
        parcel.writeString(completionStatus)
        parcel.writeValue(percentageCompleted)
        parcel.writeValue(masteryLevel)
        parcel.writeString(firstViewedDate)
        parcel.writeValue(isRecommended)
        parcel.writeString(className)
        parcel.writeValue(isWorkedExample)
        parcel.writeValue(isActive)
        parcel.writeValue(hasEndOfLessonQuiz)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field when it rebuilds a VideoPojo
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoPojo> {
        override fun createFromParcel(parcel: Parcel): VideoPojo {
            return VideoPojo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; for example, size 3 gives
         * three null entries for the caller to fill.
         */
        override fun newArray(size: Int): Array<VideoPojo?> {
            return arrayOfNulls(size)
        }
    }


}
