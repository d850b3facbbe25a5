/*
 * Holds a user's upload limits as a Realm object filled by Gson from JSON: allowed file and image
 * types, plus size and count limits.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Keeps the class from being stripped or renamed by code shrinking, since Gson finds fields by
 * reflection.
 */
@Keep
open class UserResourcesPojo : RealmObject {
    @SerializedName("allowedUploadFileType")
    var allowedUploadFileType: RealmList<RealmString> = realmListOf()

    @SerializedName("allowedUploadImageType")
    var allowedUploadImageType: RealmList<RealmString> = realmListOf()

    @SerializedName("fileUploadSizeLimit")
    var fileUploadSizeLimit: String? = null

    /**
     * Stays null when the JSON omits it.
     */
    @SerializedName("fileUploadSizeLimitByte")
    var fileUploadSizeLimitByte: Int? = null

    @SerializedName("fileUploadLimit")
    var fileUploadLimit: Int? = null
}
