/*
 * Wraps the teacher report response: the report item sits under "data", and a second pair of
 * signed cookies can arrive at this top level beside the item's own pair.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import java.io.Serializable

data class TeacherAssignmentReportPojo(
    @SerializedName("data")
    var data: TeacherAssignmentReportItem?,

    @SerializedName("signedCookie")
    var signedCookie: SignedCookie?,

    @SerializedName("signedCookieSubmission")
    var signedCookieSubmission: SignedCookie?

): Serializable
