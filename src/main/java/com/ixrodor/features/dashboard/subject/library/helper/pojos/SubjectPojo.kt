/*
 * Holds one subject record that Gson fills from JSON keys named by each @SerializedName, that
 * Realm can store as a RealmObject, and that Android can pass between components as a Parcelable.
 * The Parcel constructor reads values back in exactly the order writeToParcel writes them, so the
 * two lists must be kept in step. subjectName, startDate, endDate and teacherSubDto are not
 * written to the parcel, so after a round trip they hold their initial values.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/**
 * Keeps the class and its members through code shrinking, so reflection-based Gson mapping and the
 * CREATOR lookup still find them by name.
 */
@Keep
open class SubjectPojo() : RealmObject, Parcelable, Serializable {

    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    @Expose
    @SerializedName("validityStartDate")
    var validityStartDate: String? = null

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null

    @Expose
    @SerializedName("validityEndDate")
    var validityEndDate: String? = null

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null

    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @Expose
    @SerializedName("isComingSoon")
    var isComingSoon: Boolean? = null

    @Expose
    @SerializedName("monthlyPrice")
    var monthlyPrice: Int? = null

    @Expose
    @SerializedName("halfYearlyPrice")
    var halfYearlyPrice: Int? = null

    @Expose
    @SerializedName("yearlyPrice")
    var yearlyPrice: Int? = null

    @Expose
    @SerializedName("planEndDate")
    var planEndDate: String? = null

    @Expose
    @SerializedName("isStudentPremium")
    var isStudentPremium: Boolean? = null

    @Expose
    @SerializedName("packageId")
    var packageId: Int? = null

    @Expose
    @SerializedName("packageTag")
    var packageTag: String? = null

    @Expose
    @SerializedName("packageGrade")
    var packageGrade: String? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    /**
     * Starts as an empty nested object, so a record built with the no-arg constructor has a
     * non-null assetType even when the JSON has no such key.
     */
    @Expose
    @SerializedName("assetType")
    var assetType: FilterAssetTypePojo? = FilterAssetTypePojo()

    @Expose
    @SerializedName("level")
    var level: FilterLevelPojo? = FilterLevelPojo()

    @Expose
    @SerializedName("isSubjectSyncAvailable")
    var isSubjectSyncAvailable: Boolean? = null

    @Expose
    @SerializedName("mastery")
    var mastery: Double? = null

    @Expose
    @SerializedName("completion")
    var completion: Double? = null

    /**
     * Starts as an empty object like assetType, and the parcel constructor may replace it with
     * null if null was written.
     */
    @Expose
    @SerializedName("studentSubject")
    var studentSubject: StudentSubjectEbookPojo? = StudentSubjectEbookPojo()

    @Expose
    @SerializedName("teacherSubDto")
    var teacherSubDto: StudentSubjectEbookPojo? = StudentSubjectEbookPojo()

    /**
     * A nullable number written as null comes back from readValue as null, and the as? cast leaves
     * the field null instead of throwing. Changing the order here without matching writeToParcel
     * shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        validityStartDate = parcel.readString()
        validityEndDate = parcel.readString()
        photoUrl = parcel.readString()
        isComingSoon = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        monthlyPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        halfYearlyPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        yearlyPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        planEndDate = parcel.readString()
        isStudentPremium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        packageId = parcel.readValue(Int::class.java.classLoader) as? Int
        packageTag = parcel.readString()
        packageGrade = parcel.readString()
        order = parcel.readValue(Int::class.java.classLoader) as? Int
        assetType = parcel.readParcelable(FilterAssetTypePojo::class.java.classLoader)
        level = parcel.readParcelable(FilterLevelPojo::class.java.classLoader)
        isSubjectSyncAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        mastery = parcel.readValue(Double::class.java.classLoader) as? Double
        completion = parcel.readValue(Double::class.java.classLoader) as? Double
        studentSubject = parcel.readParcelable(StudentSubjectEbookPojo::class.java.classLoader)
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Boxed numbers and booleans use writeValue because it stores a type tag, which can also mark
     * null. Nested objects use writeParcelable, which stores their class name and accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(subjectId)
        parcel.writeString(name)
        parcel.writeString(validityStartDate)
        parcel.writeString(validityEndDate)
        parcel.writeString(photoUrl)
        parcel.writeValue(isComingSoon)
        parcel.writeValue(monthlyPrice)
        parcel.writeValue(halfYearlyPrice)
        parcel.writeValue(yearlyPrice)
        parcel.writeString(planEndDate)
        parcel.writeValue(isStudentPremium)
        parcel.writeValue(packageId)
        parcel.writeString(packageTag)
        parcel.writeString(packageGrade)
        parcel.writeValue(order)
        parcel.writeParcelable(assetType, flags)
        parcel.writeParcelable(level, flags)
        parcel.writeValue(isSubjectSyncAvailable)
        parcel.writeValue(mastery)
        parcel.writeValue(completion)
        parcel.writeParcelable(studentSubject, flags)
    }

    /**
     * The companion is named CREATOR so Android finds it as the static CREATOR field it needs to
     * rebuild SubjectPojo instances. newArray returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<SubjectPojo> {
        override fun createFromParcel(parcel: Parcel): SubjectPojo {
            return SubjectPojo(parcel)
        }

        override fun newArray(size: Int): Array<SubjectPojo?> {
            return arrayOfNulls(size)
        }
    }

}
