/*
 * Gson-mapped holder for a report list and its total, both null until set.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper

import com.google.gson.annotations.SerializedName

data class ChildAssignmentsPojo(
    @SerializedName("report")
    var report: List<Report?>? = null,
    @SerializedName("total")
    var total: Int? = null
)
