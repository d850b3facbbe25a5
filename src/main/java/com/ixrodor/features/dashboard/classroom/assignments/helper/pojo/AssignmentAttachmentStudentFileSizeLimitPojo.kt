/*
 * Stores one set of student upload limits as a Realm object that Gson fills from JSON keys,
 * holding allowed file and image types plus size and count limits.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.ixrodor.api.RealmString
import io.realm.kotlin.types.RealmObject

/**
 * Keeps the class and its fields from being stripped or renamed by code shrinking, which Gson's
 * reflective parsing relies on.
 */
@Keep
open class AssignmentAttachmentStudentFileSizeLimitPojo() : RealmObject {
    /**
     * Starts as an empty list, so it is not null when the JSON omits the key.
     */
    @com.google.gson.annotations.SerializedName(value = "allowedUploadFileType")
    var allowedUploadFileType: io.realm.kotlin.types.RealmList<RealmString> =
        io.realm.kotlin.ext.realmListOf()

    @com.google.gson.annotations.SerializedName(value = "allowedUploadImageType")
    var allowedUploadImageType: io.realm.kotlin.types.RealmList<RealmString> =
        io.realm.kotlin.ext.realmListOf()

    @com.google.gson.annotations.SerializedName(value = "fileUploadSizeLimit")
    var fileUploadSizeLimit: String? = null

    /**
     * The size limit is held both as a string and as a byte count; each stays null if not
     * supplied.
     */
    @com.google.gson.annotations.SerializedName(value = "fileUploadSizeLimitByte")
    var fileUploadSizeLimitByte: Int? = null

    @com.google.gson.annotations.SerializedName(value = "fileUploadLimit")
    var fileUploadLimit: Int? = null
}
