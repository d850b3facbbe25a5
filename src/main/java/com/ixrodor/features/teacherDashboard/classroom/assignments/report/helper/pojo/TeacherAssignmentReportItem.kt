/*
 * Carries one teacher assignment report that Gson fills from the wrapper's "data" object; every
 * field is nullable, so absent keys leave null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import java.io.Serializable

/**
 * The submissions list is read from the singular JSON key "studentSubmission", unlike the
 * unpublished report item's plural key.
 */
data class TeacherAssignmentReportItem(
    @SerializedName("assignmentSummary")
    var assignmentSummary: AssignmentSummary?,

    @SerializedName("search")
    var search: Int?,

    @SerializedName("studentSubmission")
    var studentSubmissions: List<StudentSubmission>?,

    @SerializedName("subject")
    var subject: Subject?,

    @SerializedName("total")
    var total: Int?,

    @SerializedName("signedCookie")
    var signedCookie: SignedCookie?,

    @SerializedName("signedCookieSubmission")
    var signedCookieSubmission: SignedCookie?

): Serializable
