/*
 * Carries the class id, download type and date range for a report request as mutable properties
 * that all start null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing this class.
 */
@Keep
data class AssignmentReportDAO(
        @SerializedName("classId")
        var classId: String? = null,
        @SerializedName("downloadType")
        var downloadType: String? = null,
        @SerializedName("fromDate")
        var fromDate: String? = null,
        @SerializedName("toDate")
        var toDate: String? = null
)
