/*
 * Carries one unpublished assignment report that Gson fills from its wrapper's "data" object;
 * absent keys leave fields null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the teacher report item, it reads the plural "studentSubmissions" key and has no signed
 * cookie fields.
 */
data class UnPublishedAssignmentReportItem(
    @SerializedName("assignmentSummary")
    var assignmentSummary: AssignmentSummary?,

    @SerializedName("search")
    var search: Int?,

    @SerializedName("studentSubmissions")
    var studentSubmissions: List<StudentSubmission>?,

    @SerializedName("subject")
    var subject: Subject?,

    @SerializedName("total")
    var total: Int?

): Serializable
