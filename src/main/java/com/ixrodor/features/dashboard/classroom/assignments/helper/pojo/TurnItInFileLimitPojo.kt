/*
 * Holds file and image upload limits that Gson fills from the matching JSON keys and Realm
 * persists as a RealmObject.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Keeps the class and its fields from being renamed or stripped by shrinking, which Gson's
 * reflection relies on.
 */
@Keep
class TurnItInFileLimitPojo : RealmObject {
    /**
     * Starts as an empty Realm list rather than null.
     */
    @SerializedName("allowedUploadFileType")
    var allowedUploadFileType: RealmList<RealmString> = realmListOf()

    @SerializedName("allowedUploadImageType")
    var allowedUploadImageType: RealmList<RealmString> = realmListOf()

    /**
     * The size limit is held both as a string and as a byte count; each stays null unless set.
     */
    @SerializedName("fileUploadSizeLimit")
    var fileUploadSizeLimit: String? = null

    @SerializedName("fileUploadSizeLimitByte")
    var fileUploadSizeLimitByte: Int? = null

    @SerializedName("fileUploadLimit")
    var fileUploadLimit: Int? = null
}
