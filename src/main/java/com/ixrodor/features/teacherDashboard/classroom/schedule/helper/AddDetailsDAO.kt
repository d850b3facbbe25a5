/*
 * Holds a session's description text and its attachment list for Gson mapping; both default to
 * null, so an omitted key leaves its property null.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.helper

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
@Keep
data class AddDetailsDAO(
    @SerializedName("sessionDescription")
    var sessionDescription: String? = null,
    @SerializedName("sessionAttachmentDetails")
    var sessionAttachmentDetails: List<SessionAttachmentDetailsDAO>? = null
)
