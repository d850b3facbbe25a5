/*
 * Holds one report row for a video interaction, filled by Gson from JSON keys, persisted by Realm
 * except for the two @Ignore fields, and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel copy all eight fields in the same order, so the two must
 * change together.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.serializers.RealmStringArray
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore

@Keep
class ReportPojo() : RealmObject, Parcelable {

    @SerializedName("videoId")
    var videoId : String? = null

    @SerializedName("interactionId")
    var interactionId : String? = null

    @SerializedName("interactionDate")
    var interactionDate : String? = null

    @SerializedName("diagnosticRemarks")
    var diagnosticRemarks : RealmStringArray? = null

    @SerializedName("mastery")
    var mastery : Double? = null

    @SerializedName("quizTime")
    var quizTime : Double? = null

    // The TV diagnostic report rows carry the marks and the video's end-of-lesson quiz count;
    // they are not stored.
    @Ignore
    @SerializedName("marksObtained")
    var marksObtained : Double? = null

    @Ignore
    @SerializedName("endOfLessonQuizCount")
    var endOfLessonQuizCount : Int? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two lines on one side
     * only would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString()
        interactionId = parcel.readString()
        interactionDate = parcel.readString()
        // readValue returns null for a null written by writeValue, and the safe cast keeps that
        // null instead of throwing.
        mastery = parcel.readValue(Double::class.java.classLoader) as? Double
        quizTime = parcel.readValue(Double::class.java.classLoader) as? Double
        marksObtained = parcel.readValue(Double::class.java.classLoader) as? Double
        endOfLessonQuizCount = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null list written by writeStringList reads back as null, so diagnosticRemarks stays
        // null rather than becoming an empty RealmStringArray.
        diagnosticRemarks = parcel.createStringArrayList()?.let { RealmStringArray().apply { strings.addAll(it) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two ignored fields are written too, so they survive parceling even though Realm does not
     * store them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(interactionId)
        parcel.writeString(interactionDate)
        parcel.writeValue(mastery)
        parcel.writeValue(quizTime)
        parcel.writeValue(marksObtained)
        parcel.writeValue(endOfLessonQuizCount)
        parcel.writeStringList(diagnosticRemarks?.strings)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReportPojo> {
        override fun createFromParcel(parcel: Parcel): ReportPojo {
            return ReportPojo(parcel)
        }

        override fun newArray(size: Int): Array<ReportPojo?> {
            return arrayOfNulls(size)
        }
    }

}
