/*
 * Wraps one Gson-filled url property that is private, so outside code cannot read it directly.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import com.google.gson.annotations.SerializedName

data class TurnItInReportPojo (
    @SerializedName("url") private var url: String? = null
)
