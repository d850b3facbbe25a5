/*
 * Holds one session attachment's file name, type and URL; each field is optional and defaults to
 * null.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.helper

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SessionAttachmentDetailsDAO(
    var fileName: String? = null,
    var fileType: String? = null,
    var fileUrl: String? = null
) : java.io.Serializable
