/*
 * Fetches an assignment's details, a student's submission and a submission's history from the
 * injected API service. Each response is wrapped into a result by ApiHelper.toResult. All three
 * are suspend functions, so callers must run them inside a coroutine.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AssignmentDetailsModel : KoinComponent, AssignmentDetailsContract.Model {

    /**
     * Resolved by Koin on first use, not at construction.
     */
    private val apiService: ApiService by inject()

    /**
     * studentUserId is the child's id on the parent path and null for the student's own
     * submission.
     */
    suspend fun getStudentSubmission(assignmentId: String?, studentUserId: String?) =
        ApiHelper.toResult(apiService.getSubmissionDetails(assignmentId.orEmpty(), true, studentUserId))

    suspend fun getAssignmentDetail(assignmentId: String) =
        ApiHelper.toResult(apiService.getAssignmentDetails(assignmentId))

    suspend fun getSubmissionHistory(submissionId: String) =
        ApiHelper.toResult(apiService.getAssignmentSubmissionHistory(submissionId, true))
}
