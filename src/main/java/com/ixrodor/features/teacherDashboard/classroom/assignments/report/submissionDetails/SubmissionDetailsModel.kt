/*
 * Wraps the grading API calls for the submission-details screen. Each suspend function forwards to
 * the injected ApiService and passes the response through ApiHelper.toResult, so callers get one
 * result shape whatever the endpoint.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.StudentAttachmentSignerDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import okhttp3.MultipartBody.Part
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubmissionDetailsModel : SubmissionDetailsContract.Model, KoinComponent {
    /**
     * Resolved lazily by Koin on first access, so a missing ApiService definition fails at the
     * first call rather than at construction.
     */
    private val apiService: ApiService by inject()

    suspend fun resetTestpaper(assignmentId: String, studentId: String) = ApiHelper.toResult(
        apiService.resetTestpaper(
            assignmentId, studentId
        )
    )

    suspend fun updateSubmissionRemarks(reqBody: UpdateRemarksDAO) = ApiHelper.toResult(
        apiService.postAssignmentRemarks(reqBody)
    )

    /**
     * Sends the remark files through the student attachment upload endpoint, with the payload's
     * first field left null.
     */
    suspend fun uploadTeacherRemarksFiles(assignmentId: String, userId: String, reqBody: List<FileUploadPojo>) = ApiHelper.toResult(
        apiService.uploadStudentAssignmentFile(
            StudentAttachmentSignerDAO(null, reqBody, assignmentId, userId)
        )
    )

    /**
     * A null assignmentId becomes an empty string while a null userId is passed on unchanged;
     * isMobile is always true.
     */
    suspend fun getSubmissionHistory(assignmentId: String?, userId: String?) = ApiHelper.toResult(apiService.getAssignmentSubmissionHistory(assignmentId ?: "", userId, isMobile = true))
}
