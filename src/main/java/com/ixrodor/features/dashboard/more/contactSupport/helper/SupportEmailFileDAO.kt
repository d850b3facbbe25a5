/*
 * Gson body wrapping a list of FileUploadPojo under the JSON key "file"; the list is non-nullable
 * and has no default, so callers must pass it.
 */
package com.ixrodor.features.dashboard.more.contactSupport.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo

@Keep
data class SupportEmailFileDAO(
    @SerializedName("file")
    var file: List<FileUploadPojo>,
)
