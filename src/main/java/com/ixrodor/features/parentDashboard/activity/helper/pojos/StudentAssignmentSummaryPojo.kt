/*
 * Holds a student's counts of assigned and submitted assignments, filled by Gson from JSON keys of
 * the same names; a missing key leaves that count null.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class StudentAssignmentSummaryPojo(
    @SerializedName("assignmentAssigned")
    var assignmentAssigned: Int? = null,

    @SerializedName("assignmentSubmitted")
    var assignmentSubmitted: Int? = null,
)
