/*
 * Holds one assignment record as Gson maps it from JSON, combining the assignment's own details
 * with a student's submission data, teacher remarks and three link lists. Every field is a
 * nullable var with a default, so one type can read partial payloads. All link lists reuse
 * AssignmentsLinksPojo, and both cookie fields reuse SignedCookie.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

/**
 * Keep stops shrinking from removing or renaming the class, because Gson finds fields by
 * reflection and matches each JSON key to the SerializedName on the backing field. A key such as
 * publisionStatus must therefore stay spelled exactly as the payload spells it. Every parameter
 * has a default, so Kotlin emits a no-argument constructor that Gson can use, and a missing key
 * keeps its default. For example, a missing links key gives an empty list and a missing
 * isDeadlineMissed gives false. A key sent as explicit null still sets the field to null, so
 * callers must null-check.
 */
@Keep
data class Item (

    @field:SerializedName("assignmentId") var assignmentId: String? = null,
    @field:SerializedName("classId") var classId: Int? = 0,
    @field:SerializedName("createdAt") var createdAt: String? = null,
    @field:SerializedName("deadline") var deadline: String? = null,
    @field:SerializedName("description") var description: String? = null,
    @field:SerializedName("gradeReceived") var gradeReceived: Boolean? = null,
    @field:SerializedName("marks") var marks: String? = null,
    @field:SerializedName("gradedBy") var gradedBy: Int? = 0,
    @field:SerializedName("id") var id: String? = null,
    @field:SerializedName("isDeadlineMissed") var isDeadlineMissed: Boolean? = false,
    @field:SerializedName("isOfflineSubmission") var isOfflineSubmission: Boolean? = false,
    @field:SerializedName("isResubmitted") var isResubmitted: Boolean? = false,
    @field:SerializedName("links") var links: List<AssignmentsLinksPojo>? = listOf(),
    @field:SerializedName("publisionStatus") var publisionStatus: Boolean? = false,
    @field:SerializedName("remarkAddedById") var remarkAddedById: Int? = 0,
    @field:SerializedName("richTextAssignment") var richTextAssignment: String? = null,
    @field:SerializedName("serviceData") var serviceData: String? = null,
    @field:SerializedName("serviceType") var serviceType: String? = null,
    @field:SerializedName("signedCookie") var signedCookie: SignedCookie? = SignedCookie(),
    @field:SerializedName("signedCookieSubmission") var signedCookieSubmission: SignedCookie? = SignedCookie(),
    @field:SerializedName("status") var status: String? = null,
    @field:SerializedName("studentRemarks") var studentRemarks: String? = null,
    @field:SerializedName("studentRichTextAssignment") var studentRichTextAssignment: String? = null,
    @field:SerializedName("subjectId") var subjectId: Int? = 0,
    @field:SerializedName("subjectName") var subjectName: String? = null,
    @field:SerializedName("submissionLinks") var submissionLinks: List<AssignmentsLinksPojo>? = listOf(),
    @field:SerializedName("submissionStatus") var submissionStatus: String? = null,
    @field:SerializedName("submittedAt") var submittedAt: String? = null,
    @field:SerializedName("teacherRemarkLinks") var teacherRemarkLinks: List<AssignmentsLinksPojo>? = listOf(),
    @field:SerializedName("teacherRemarks") var teacherRemarks: String? = null,
    @field:SerializedName("timeZone") var timeZone: String? = null,
    @field:SerializedName("timeZoneAbr") var timeZoneAbr: String? = null,
    @field:SerializedName("title") var title: String? = null
)
