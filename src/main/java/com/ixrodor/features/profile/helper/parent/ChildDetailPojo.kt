/*
 * Holds one child's profile as received in JSON, with each property bound to its JSON key through
 * SerializedName. The same class is also stored by Realm and can pass through Java serialization.
 */
package com.ixrodor.features.profile.helper.parent

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, so reflection-based Gson parsing
 * can still find it.
 */
@Keep
open class ChildDetailPojo : RealmObject, Serializable {
    /**
     * Every property is nullable and starts as null, so a key missing from the JSON stays null
     * instead of becoming zero or false.
     */
    @SerializedName("studentUserId")
    @Expose
    var studentUserId: Int? = null

    @SerializedName("studentId")
    @Expose
    var studentId: Int? = null

    @SerializedName("emailAddress")
    @Expose
    var emailAddress: String? = null

    @SerializedName("studentName")
    @Expose
    var studentName: String? = null

    @SerializedName("nickname")
    @Expose
    var nickname: String? = null

    @SerializedName("tutorCredit")
    @Expose
    var tutorCredit: Int? = null

    @SerializedName("photoUrl")
    @Expose
    var photoUrl: String? = null

    @SerializedName("schoolName")
    @Expose
    var schoolName: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("heading")
    @Expose
    var heading: String? = null

    @SerializedName("schoolPhotoUrl")
    @Expose
    var schoolPhotoUrl: String? = null

    @SerializedName("totalTestPaperGenerated")
    @Expose
    var totalTestPaperGenerated: Int? = null

    /**
     * Filled from the nested "features" JSON object.
     */
    @SerializedName("features")
    @Expose
    var features: FeaturePojo? = null

    @SerializedName("isLite")
    @Expose
    var isLite: Boolean? = null

    @SerializedName("userMode")
    @Expose
    var userMode: String? = null
}
