/*
 * Gson model of the live-session payload, holding the session list, a signed cookie and a total,
 * each null when its JSON key is missing.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie

@Keep
data class LiveSessionPojo(
    @SerializedName("session")
    val session: List<Session>?,
    @SerializedName("signedCookie")
    val signedCookie: AnnouncementSignedCookie?,
    @SerializedName("total")
    val total: Int?,
)
