/*
 * Gson model for one history group: a date string and that date's list of submission activities,
 * both nullable.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo

import com.google.gson.annotations.SerializedName

data class SubmissionHistoryDataPojo(
    @SerializedName("date")
    var date: String? = null,

    @SerializedName("activities")
    var activities: List<SubmissionActivitiesPojo>? = null
)
