/*
 * Realm-storable wrapper that Gson fills from a JSON object whose "data" field holds an attachment
 * upload limit.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Keep
open class AttachmentFileUploadLimitPojo : RealmObject {

    /**
     * Gson reads the JSON key "data" into this field, which stays null if the key is absent.
     */
    @SerializedName("data")
    var assignmentAttachmentFileUploadLimit: AssignmentAttachmentFileUploadLimitPojo? = null
}
