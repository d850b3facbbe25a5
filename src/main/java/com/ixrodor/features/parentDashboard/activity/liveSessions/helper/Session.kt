/*
 * Gson model for one live session as the list adapter reads it, with each field filled from the
 * JSON key of the same name. It is Serializable, so the whole object can be written with Java
 * serialization. The adapter treats status codes 1 to 4 as attended, missed, sick and permit, and
 * compares sessionType with INTERNAL, INCLASS and EXTERNAL.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionAttachmentDetail
import java.io.Serializable

/**
 * Every field is nullable because Gson leaves absent keys null, so each reader must handle null
 * itself.
 */
@Keep
data class Session(
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("hasRecording")
    val hasRecording: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("recordingDesc")
    val recordingDesc: String?,
    @SerializedName("sessionType")
    val sessionType: String?,
    @SerializedName("isRecurring")
    val isRecurring: Boolean?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("hasAttendanceData")
    val hasAttendanceData: Boolean?,
    @SerializedName("lastModificationTime")
    val lastModificationTime: String?,
    @SerializedName("sessionAttachmentDetails")
    val sessionAttachmentDetails: List<SessionAttachmentDetail>?,
    @SerializedName("sessionDescription")
    val sessionDescription: String?,
    @SerializedName("sessionId")
    val sessionId: String?
) : Serializable {
    /** The external recording link, which the session details screen shows as the description. */
    val description: String? get() = recordingDesc
}
