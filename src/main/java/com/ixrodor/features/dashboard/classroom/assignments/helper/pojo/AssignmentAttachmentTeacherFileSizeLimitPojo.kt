/*
 * Holds the upload rules for teacher assignment attachments, read from JSON by Gson key names and
 * stored through Realm.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Keep open class AssignmentAttachmentTeacherFileSizeLimitPojo: RealmObject{
    /**
     * Realm lists of RealmString wrappers, starting empty.
     */
    @SerializedName("allowedUploadFileType") var allowedUploadFileType: RealmList<RealmString> = realmListOf()
    @SerializedName("allowedUploadImageType") var allowedUploadImageType: RealmList<RealmString> = realmListOf()
    @SerializedName("fileUploadSizeLimit") var fileUploadSizeLimit: String? = null
    /**
     * Set independently of fileUploadSizeLimit from its own key; nothing here keeps the two in
     * step.
     */
    @SerializedName("fileUploadSizeLimitByte") var fileUploadSizeLimitByte: Int? = null
    @SerializedName("fileUploadLimit") var fileUploadLimit: Int? = null
}
