package com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file or link attached to a session.
 */
data class SessionAttachmentDetail(
    @SerializedName("fileName") var fileName: String? = null,
    @SerializedName("fileType") var fileType: String? = null,
    @SerializedName("fileUrl") var fileUrl: String? = null,
) : Serializable
