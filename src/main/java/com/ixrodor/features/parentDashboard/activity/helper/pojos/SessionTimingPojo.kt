package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

/**
 * Time a student spent logged in and in sessions over a date range, in seconds.
 */
data class SessionTimingPojo(
    @SerializedName("loginSeconds")
    var loginSeconds: Long?,

    @SerializedName("sessionSeconds")
    var sessionSeconds: Long?
)
