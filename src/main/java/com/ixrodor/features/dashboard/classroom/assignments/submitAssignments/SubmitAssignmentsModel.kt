/*
 * Wraps the API calls behind a student's submission: reading it, asking for upload requests for
 * its files, and posting it. Each response is turned into a result by ApiHelper.toResult. submit
 * and loadStudentAssignmentDetails both forward to getStudentSubmission, and uploadSubmissionFiles
 * forwards to createUploadRequests, so each of those pairs makes the same request.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.StudentAttachmentSignerDAO
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.SubmitAssignmentDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A student's submission: its details, the signed upload requests for its files and the post.
 */
class SubmitAssignmentsModel : KoinComponent {
    /**
     * Resolved lazily by Koin when first used.
     */
    private val apiService: ApiService by inject()

    suspend fun getStudentSubmission(assignmentId: String, studentId: String?) =
        ApiHelper.toResult(apiService.getSubmissionDetails(assignmentId, true, studentId))

    suspend fun submit(assignmentId: String, studentId: String?) =
        getStudentSubmission(assignmentId, studentId)

    suspend fun loadStudentAssignmentDetails(classId: String, studentId: String?) =
        getStudentSubmission(classId, studentId)

    /**
     * The file list, class id and assignment id travel together in one StudentAttachmentSignerDAO
     * request body.
     */
    suspend fun createUploadRequests(
        classId: String?,
        assignmentId: String?,
        files: List<FileUploadPojo>
    ) = ApiHelper.toResult(
        apiService.uploadStudentAssignmentFile(StudentAttachmentSignerDAO(files, classId, assignmentId))
    )

    suspend fun uploadSubmissionFiles(classId: String?, assignmentId: String?, files: List<FileUploadPojo>) =
        createUploadRequests(classId, assignmentId, files)

    /**
     * Sends the built SubmitAssignmentDAO as the posted submission.
     */
    suspend fun postSubmission(submitAssignmentDAO: SubmitAssignmentDAO) =
        ApiHelper.toResult(apiService.postAssignment(submitAssignmentDAO))
}
