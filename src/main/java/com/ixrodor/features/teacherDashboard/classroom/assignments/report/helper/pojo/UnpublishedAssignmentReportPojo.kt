/*
 * Wraps the unpublished report response, whose single "data" key holds the report item and may be
 * null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnpublishedAssignmentReportPojo(
    @SerializedName("data")
    var data: UnPublishedAssignmentReportItem?

): Serializable
