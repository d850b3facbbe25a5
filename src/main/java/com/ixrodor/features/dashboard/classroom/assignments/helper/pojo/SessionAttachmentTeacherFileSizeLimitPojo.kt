/*
 * Holds the allowed file and image types and the upload size and count limits for session
 * attachments, mapped from serialized names and stored as a Realm object.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Keep stops shrinking from removing or renaming these fields, which are read by reflection
 * through their serialized names.
 */
@Keep
open class SessionAttachmentTeacherFileSizeLimitPojo: RealmObject {
    @SerializedName("allowedUploadFileType")
    var allowedUploadFileType: RealmList<RealmString> = realmListOf<RealmString>()
    @SerializedName("allowedUploadImageType")
    var allowedUploadImageType: RealmList<RealmString> = realmListOf<RealmString>()
    @SerializedName("fileUploadSizeLimit")
    var fileUploadSizeLimit: String? = null
    /**
     * As an Int, the byte limit can hold at most 2,147,483,647.
     */
    @SerializedName("fileUploadSizeLimitByte")
    var fileUploadSizeLimitByte: Int? = null
    @SerializedName("fileUploadLimit")
    var fileUploadLimit: Int? = null
}
