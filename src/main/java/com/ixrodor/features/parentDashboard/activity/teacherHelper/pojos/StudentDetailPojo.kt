/*
 * Describes a student with Gson field names and implements both Serializable and Parcelable so the
 * object can be passed between Android components. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. Nullable Ints go through writeValue and readValue
 * so that a null survives the round trip. parentDetail is never parcelled, so an object rebuilt
 * from a Parcel starts with an empty list.
 */
package com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

@Keep
open class StudentDetailPojo() : Parcelable, Serializable {

    /**
     * Starts as an empty list and, unlike every other field, is not written to the Parcel.
     */
    @SerializedName("parentDetail")
    var parentDetail: ArrayList<ParentDetailPojo> = arrayListOf()

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("studentId")
    var studentId: Int? = null

    @SerializedName("studentName")
    var studentName: String? = null

    @SerializedName("nickName")
    var nickName: String? = null

    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @SerializedName("schoolName")
    var schoolName: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("tutorCredit")
    var tutorCredit: Int? = null

    @SerializedName("emailAddress")
    var emailAddress: String? = null

    @SerializedName("totalTestPaperGenerated")
    var totalTestPaperGenerated: Int? = null

    /**
     * Must mirror writeToParcel field for field, so a new field has to be added at the same
     * position in both; as? Int gives null instead of throwing when the stored value is null.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        studentId = parcel.readValue(Int::class.java.classLoader) as? Int
        studentName = parcel.readString()
        nickName = parcel.readString()
        photoUrl = parcel.readString()
        schoolName = parcel.readString()
        address = parcel.readString()
        tutorCredit = parcel.readValue(Int::class.java.classLoader) as? Int
        emailAddress = parcel.readString()
        totalTestPaperGenerated = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeValue(studentId)
        parcel.writeString(studentName)
        parcel.writeString(nickName)
        parcel.writeString(photoUrl)
        parcel.writeString(schoolName)
        parcel.writeString(address)
        parcel.writeValue(tutorCredit)
        parcel.writeString(emailAddress)
        parcel.writeValue(totalTestPaperGenerated)
    }

    /**
     * Android looks up a static CREATOR to rebuild the object; newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<StudentDetailPojo> {
        override fun createFromParcel(parcel: Parcel): StudentDetailPojo {
            return StudentDetailPojo(parcel)
        }

        override fun newArray(size: Int): Array<StudentDetailPojo?> {
            return arrayOfNulls(size)
        }
    }
}
