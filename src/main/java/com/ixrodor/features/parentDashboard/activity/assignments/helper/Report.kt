/*
 * Holds one assignment submission report as Gson reads it from JSON. Each property is bound to its
 * JSON key through @SerializedName, and every property is nullable, so a key missing from the
 * payload leaves its property null. The data class gives value-based equals, hashCode and copy
 * over all nineteen properties.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo

/**
 * teacherRemarksLink reads the key "teacherRemarkLinks", so renaming either side breaks the
 * mapping. Gson fills serviceSubmission and submissionHistoryId, typed Any, with generic maps,
 * lists, strings, numbers or booleans.
 */
data class Report(
    @SerializedName("assignmentId")
    var assignmentId: String?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("deadline")
    var deadline: String?,
    @SerializedName("gradeReceived")
    var gradeReceived: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("isDeadlineMissed")
    var isDeadlineMissed: Boolean?,
    @SerializedName("isOfflineSubmission")
    var isOfflineSubmission: Boolean?,
    @SerializedName("isResubmitted")
    var isResubmitted: Boolean?,
    @SerializedName("isSubmitted")
    var isSubmitted: Boolean?,
    @SerializedName("serviceSubmission")
    var serviceSubmission: List<Any>?,
    @SerializedName("serviceType")
    var serviceType: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("studentRemarks")
    var studentRemarks: String?,
    @SerializedName("submissionHistoryId")
    var submissionHistoryId: Any?,
    @SerializedName("submissionLink")
    var submissionLink: List<AssignmentsLinksPojo>?,
    @SerializedName("submittedAt")
    var submittedAt: String?,
    @SerializedName("teacherRemarks")
    var teacherRemarks: String?,
    @SerializedName("teacherRemarkLinks")
    var teacherRemarksLink: List<AssignmentsLinksPojo>?,
    @SerializedName("title")
    var title: String?
)
