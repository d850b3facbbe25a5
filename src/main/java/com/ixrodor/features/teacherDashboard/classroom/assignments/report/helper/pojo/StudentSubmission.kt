/*
 * Holds one student's submission row for an assignment report as parsed by Gson, with each
 * @SerializedName naming its JSON key and every field nullable. A few properties take a different
 * name from their key, and the body then exposes getter aliases over them. The aliases have no
 * backing fields, so they add no JSON keys, stay out of equals and hashCode, and pass nulls
 * through unchanged.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import java.io.Serializable

data class StudentSubmission(
    @SerializedName("grade") val grade: Double?,
    @SerializedName("gradeReceived") val gradeReceived: Boolean?,
    @SerializedName("hasHistory") val hasHistory: Boolean?,
    @SerializedName("submissionId") val id: String?,
    @SerializedName("isDeadlineMissed") val isDeadlineMissed: Boolean?,
    @SerializedName("isOfflineSubmission") val isOfflineSubmission: Boolean?,
    @SerializedName("isResubmitted") val isResubmitted: Boolean?,
    @SerializedName("isSubmitted") val isSubmitted: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("profileUrl") val profileUrl: String?,
    @SerializedName("publishStatus") val publisionStatus: String?,
    @SerializedName("submissionStatus") val submissionStatus: String?,
    @SerializedName("serviceSubmission") val serviceSubmission: Any?,
    @SerializedName("status") val status: String?,
    @SerializedName("studentRemarks") val studentRemarks: String?,
    @SerializedName("submissionLinks") val submissionLinks: List<AssignmentsLinksPojo>?,
    @SerializedName("submittedAt") val submittedAt: String?,
    @SerializedName("teacherRemarks") val teacherRemarks: String?,
    @SerializedName("teacherRemarkLinks") val teacherRemarksLink: List<AssignmentsLinksPojo>?,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("studentRichTextAssignment") val studentRichTextAssignment: String?
) : Serializable {
    // The report screen reads the fields under these names.
    val submissionId: String? get() = id
    val isGraded: Boolean? get() = gradeReceived
    val studentName: String? get() = name
    val studentId: Int? get() = userId
    val profileImage: String? get() = profileUrl
    val remarks: String? get() = teacherRemarks
    val published: String? get() = publisionStatus
    val submissionFiles: List<AssignmentsLinksPojo>? get() = teacherRemarksLink
    val richTextAssignment: String? get() = studentRichTextAssignment
}
