/*
 * Gson fills it from the profile JSON, and Realm stores it keyed by id, so writing a profile whose
 * id already exists targets that same record. Every field carries Expose, so it takes part in Gson
 * even when exposure filtering is on. subjects is the only field Realm skips.
 */
package com.ixrodor.features.profile.helper

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.types.RealmObject

/**
 * The signed-in student's profile (GET student profile); Realm keeps one, read by the More, home,
 * testpaper and account screens.
 */
@Keep
open class StudentProfilePojo : RealmObject {

    /**
     * Realm's primary key; being an Int?, it is null when the JSON has no id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id: Int? = null

    /**
     * Separate from id; both are read from their own JSON keys.
     */
    @Expose
    @SerializedName("userId")
    var userId: Int? = null

    @Expose
    @SerializedName("fullName")
    var fullName: String? = null

    @Expose
    @SerializedName("nickname")
    var nickname: String? = null

    @Expose
    @SerializedName("emailAddress")
    var emailAddress: String? = null

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @Expose
    @SerializedName("role")
    var role: String? = null

    @Expose
    @SerializedName("location")
    var location: String? = null

    @Expose
    @SerializedName("schoolId")
    var schoolId: Int? = null

    @Expose
    @SerializedName("schoolName")
    var schoolName: String? = null

    @Expose
    @SerializedName("schoolPhotoUrl")
    var schoolPhotoUrl: String? = null

    @Expose
    @SerializedName("grade")
    var grade: String? = null

    /**
     * A String here, while TeacherSubjectPojo keeps gradeId as an Int.
     */
    @Expose
    @SerializedName("gradeId")
    var gradeId: String? = null

    @Expose
    @SerializedName("heading")
    var heading: String? = null

    @Expose
    @SerializedName("userMode")
    var userMode: String? = null

    /**
     * Nullable, so null means the balance was not sent, not that it is zero.
     */
    @Expose
    @SerializedName("tutorCreditBalance")
    var tutorCreditBalance: Int? = null

    /**
     * Like the other Boolean? flags, null means the key was absent and must be told apart from
     * false.
     */
    @Expose
    @SerializedName("isPasswordEmpty")
    var isPasswordEmpty: Boolean? = null

    @Expose
    @SerializedName("isEmailConfirmed")
    var isEmailConfirmed: Boolean? = null

    @Expose
    @SerializedName("isOtpEnabled")
    var isOtpEnabled: Boolean? = null

    @Expose
    @SerializedName("isB2C")
    var isB2C: Boolean? = null

    @Expose
    @SerializedName("isLite")
    var isLite: Boolean? = null

    /**
     * Starts as false rather than null, so a profile without this key reads as disabled; the
     * class's no-argument construction runs this initializer before Gson fills the fields.
     */
    @Expose
    @SerializedName("isEmailNotificationEnabled")
    var isEmailNotificationEnabled: Boolean? = false

    /**
     * Same default of false as the email flag.
     */
    @Expose
    @SerializedName("isPushNotificationEnabled")
    var isPushNotificationEnabled: Boolean? = false

    /**
     * Defaults to null, unlike the two notification flags above.
     */
    @Expose
    @SerializedName("isSchoolChatroomEnabled")
    var isSchoolChatroomEnabled: Boolean? = null

    /**
     * Read from the JSON but not stored: the profile is read back with no subject class listed
     * (HomeModel.getStudentProfile), and Realm refuses a link to a class not in the schema.
     */
    @Ignore
    @Expose
    @SerializedName("subjects")
    var subjects: RealmList<SubjectPojo> = realmListOf()
}
