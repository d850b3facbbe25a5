/*
 * Holds one student's submission for an assignment as Gson parses it from JSON. Each constructor
 * property is bound to a response key through its SerializedName annotation. The class body then
 * exposes many of those properties again under second names, so a caller gets the same value from
 * the raw field or from its alias.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

import java.io.Serializable

/**
 * Property names often differ from the JSON keys: the key "assignmentId" fills id, and "links"
 * fills assignmentLink. Every property is nullable, so a key absent from the response leaves it
 * null. Java serialization of an instance also needs SignedCookie, AssignmentsLinksPojo and
 * whatever serviceData and serviceSubmission hold to be serializable.
 */
data class StudentSubmissionPojo (

    @SerializedName("assignmentId")
    val id: String?,

    @SerializedName("subjectId")
    val subjectId: Int?,

    @SerializedName("gradedById")
    private val gradedById: Int?,

    @SerializedName("isOfflineSubmission")
    val isOfflineSubmission: Boolean?,

    @SerializedName("remarkAddedById")
    private val remarkAddedById: Int?,

    @SerializedName("studentRemarks")
    val studentRemarks: String?,

    @SerializedName("links")
    val assignmentLink: List<AssignmentsLinksPojo>?,

    @SerializedName("submissionLinks")
    val submissionLink: List<AssignmentsLinksPojo>?,

    @SerializedName("teacherRemarkLinks")
    val teacherRemarksLink: List<AssignmentsLinksPojo>?,

    @SerializedName("teacherRemarks")
    val teacherRemarks: String?,

    @SerializedName("serviceData")
    val serviceData: Any?,

    @SerializedName("serviceType")
    val serviceType: String?,

    @SerializedName("serviceSubmission")
    val serviceSubmission: Any?,

    @SerializedName("submissionHistoryId")
    private val submissionHistoryId: String?,

    @SerializedName("richTextAssignment")
    val richTextAssignment: String?,

    @SerializedName("timeZone")
    private val timeZone: String?,

    @SerializedName("classId")
    val classId: String?,

    @SerializedName("timeZoneAbr")
    private val timeZoneAbr: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("availableAt")
    val availableAt: String?,

    @SerializedName("submittedAt")
    val submittedAt: String?,

    @SerializedName("deadline")
    val deadline: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("submissionStatus")
    val submissionStatus: String?,

    @SerializedName("gradeReceived")
    val gradeReceived: Boolean?,

    @SerializedName("marks")
    val marks: Double?,

    @SerializedName("publisionStatus")
    private val publisionStatus: String?,

    @SerializedName("gradedBy")
    private val gradedBy: String?,

    @SerializedName("remarkAddedBy")
    private val remarkAddedBy: String?,

    @SerializedName("signedCookieSubmission")
    val signedCookieSubmission: SignedCookie?,

    @SerializedName("signedCookie")
    val signedCookie: SignedCookie?,

    @SerializedName("studentRichTextAssignment")
    val studentRichTextAssignment: String?,

) : Serializable{

    // The details screen reads these fields under the names below.
    val submittedDate: String? get() = submittedAt
    // Each alias is a getter with no backing field, so it always tracks the property it reads. It
    // plays no part in equals, hashCode or serialization.
    val rtfContent: String? get() = studentRichTextAssignment
    val isOfflineSubmitted: Boolean? get() = isOfflineSubmission
    val submissionAttachments: List<AssignmentsLinksPojo>? get() = submissionLink
    val teacherAttachments: List<AssignmentsLinksPojo>? get() = teacherRemarksLink
    val attachments: List<AssignmentsLinksPojo>? get() = assignmentLink
    val isGraded: Boolean? get() = gradeReceived
    val grade: Double? get() = marks
    val remarks: String? get() = studentRemarks
    val type: String? get() = serviceType
    val subject: Int? get() = subjectId
    // What the student handed in: the service's submission record, and for a normal assignment
    // the rich text answer.
    val submittedData: Any? get() = serviceSubmission
    // Returns the same field as rtfContent.
    val answer: String? get() = studentRichTextAssignment
    // Prefers the rich text answer and falls back to the submission links only when that text is
    // null; an empty link list counts as no links. Null text with an empty list gives null, while
    // null text with two links gives that two-item list.
    val report: Any? get() = studentRichTextAssignment ?: submissionLink?.takeIf { it.isNotEmpty() }
    // Reads availableAt, not createdAt.
    val assignedDate: String? get() = availableAt
    // Returns id, which Gson filled from the "assignmentId" key.
    val assignmentId: String? get() = id
}
