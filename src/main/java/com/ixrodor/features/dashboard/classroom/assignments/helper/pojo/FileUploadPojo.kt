/*
 * Carries a file's name and size, both nullable, mapped to JSON by Gson.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FileUploadPojo(
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("fileSize")
    var fileSize: Long? = null
)
