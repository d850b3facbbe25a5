/*
 * Holds one assignment's summary as parsed by Gson. Each @SerializedName gives the JSON key that a
 * field is read from and written to. Every constructor field is nullable, so a missing key leaves
 * null instead of failing. The body adds three more keyed fields and a set of getter aliases. The
 * aliases have no backing fields, so they carry no JSON of their own and always reflect the
 * constructor values.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.Report
import java.io.Serializable

data class AssignmentSummary(
    @SerializedName("classId") val classId: Int?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("availableAt") val availableAt: String?,
    @SerializedName("deadline") val deadline: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("isScheduled") val isScheduled: Boolean?,
    @SerializedName("links") val links: List<AssignmentsLinksPojo>?,
    @SerializedName("richTextAssignment") val richTextAssignment: String?,
    @SerializedName("serviceData") val serviceData: Any?,
    @SerializedName("serviceType") val serviceType: String?,
    @SerializedName("subjectId") val subjectId: Int?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("timeZoneAbr") val timeZoneAbr: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("report") val report: List<Report>?,
    @SerializedName("assignmentStatus") val assignmentStatus: String?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy() gets
     * null here whatever the source held.
     */
    @SerializedName("subjectName") val subjectName: String? = null
    @SerializedName("classroomName") val classroomName: String? = null
    @SerializedName("instructions") val instructions: String? = null

    // The report screen reads the fields under these names.
    val createdDate: String? get() = createdAt
    val assignedDate: String? get() = availableAt
    val status: String? get() = assignmentStatus
    val attachments: List<AssignmentsLinksPojo>? get() = links
    val type: String? get() = serviceType
    val contentData: Any? get() = serviceData
    val richTextContent: String? get() = richTextAssignment
}
