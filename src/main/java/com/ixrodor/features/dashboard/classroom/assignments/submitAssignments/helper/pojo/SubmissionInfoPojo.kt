/*
 * Gson model of one submission record as the JSON returns it. Every property is private, nullable
 * and defaults to null, so a key missing from the JSON stays null. Flags, grades and dates are all
 * held as strings. Because nothing exposes a getter, code outside the class cannot read the
 * properties directly.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * call before filling the fields by reflection.
 */
data class SubmissionInfoPojo (
	@SerializedName("id") private var id: String? = null,
	@SerializedName("assignmentId") private var assignmentId: String? = null,
	@SerializedName("userId") private var userId: String? = null,
	@SerializedName("status") private var status: String? = null,
	@SerializedName("isOfflineSubmission") private var isOfflineSubmission : String? = null,
	@SerializedName("gradedBy") private var gradedBy : String? = null,
	@SerializedName("remarkAddedBy") private var remarkAddedBy : String? = null,
	@SerializedName("isResubmitted") private var isResubmitted : String? = null,
	@SerializedName("publisionStatus") private var publisionStatus : String? = null,
	@SerializedName("gradeReceived") private var gradeReceived : String? = null,
	@SerializedName("studentRemarks") private var studentRemarks : String? = null,
	@SerializedName("teacherRemarks") private var teacherRemarks : String? = null,
	@SerializedName("submittedDate") private var submittedDate : String? = null,
	@SerializedName("createdAt") private var createdAt : String? = null,
	@SerializedName("updatedAt") private var updatedAt : String? = null,
	@SerializedName("deletedAt") private var deletedAt : String? = null,
	@SerializedName("title") private var title : String? = null,
	@SerializedName("createdBy") private var createdBy : String? = null,
	@SerializedName("classId") private var classId : String? = null
)
