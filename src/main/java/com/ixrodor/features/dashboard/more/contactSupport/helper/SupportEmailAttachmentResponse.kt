/*
 * Gson model of an attachment upload reply: a nullable list of AssignmentFile entries under "file"
 * plus an optional "message", both null by default so either may be absent.
 */
package com.ixrodor.features.dashboard.more.contactSupport.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile

@Keep
data class SupportEmailAttachmentResponse(
    @SerializedName("file")
    var file: List<AssignmentFile>? = null,

    @SerializedName("message")
    var message: String? = null
)
