/*
 * Wraps the live-session payload found under the JSON key "data".
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper

import com.google.gson.annotations.SerializedName

data class LiveSessionData(
    @SerializedName("data")
    val data: LiveSessionPojo?
)
