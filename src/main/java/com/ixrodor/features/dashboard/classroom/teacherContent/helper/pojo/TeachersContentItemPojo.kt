package com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a teacher's content folder. uploadType 0 is a folder, 1 a file, 2 a link.
 */
data class TeachersContentItemPojo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("uploadType") val uploadType: Int? = null,
    @SerializedName("fileExtension") val fileExtension: String? = null,
    @SerializedName("sharedOn") val sharedOn: String? = null,
    @SerializedName("fileSize") val fileSize: String? = null,
) : Serializable
