/*
 * Gson wrapper that holds the submission record read from the JSON key submissionInfo.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo

import com.google.gson.annotations.SerializedName

data class SubmitAssignmentPojo (
    @SerializedName("submissionInfo") private var submissionInfo: SubmissionInfoPojo
)
