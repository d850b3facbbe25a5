/*
 * Holds one parent account profile that Gson fills from JSON keys named in each SerializedName and
 * Realm stores as a single object keyed by userId. Child records are kept as nested Realm objects
 * in one list.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which
 * reflection-based JSON and Realm mapping rely on.
 */
@Keep
open class ParentProfilePojo : RealmObject {

    /**
     * Realm primary key, so each stored profile needs a distinct userId.
     */
    @PrimaryKey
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
    @SerializedName("isActive")
    var isActive: Boolean? = null

    @Expose
    @SerializedName("isPasswordEmpty")
    var isPasswordEmpty: Boolean? = null

    @Expose
    @SerializedName("isEmailConfirmed")
    var isEmailConfirmed: Boolean? = null

    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null


    @Expose
    @SerializedName("role")
    var role: String? = null

    @Expose
    @SerializedName("isLite")
    var isLite: Boolean? = null

    /**
     * Reads the JSON key "childDetail" and starts as an empty list, not null.
     */
    @Expose
    @SerializedName("childDetail")
    var childDetails: RealmList<ChildDetailPojo> = realmListOf()

    @Expose
    @SerializedName("isOtpEnabled")
    var isOtpEnabled: Boolean? = null

    /**
     * Unlike the other Boolean flags, this one and the next default to false rather than null.
     */
    @Expose
    @SerializedName("isEmailNotificationEnabled")
    var isEmailNotificationEnabled: Boolean? = false

    @Expose
    @SerializedName("isPushNotificationEnabled")
    var isPushNotificationEnabled: Boolean? = false

}
