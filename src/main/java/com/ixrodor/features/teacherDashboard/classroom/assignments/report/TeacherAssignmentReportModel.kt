package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.StudentAttachmentSignerDAO
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.PublishAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.io.File

/**
 * The assignment report's calls to the server, shared by the report, remarks, review, publish and
 * diagnostic screens. Each returns ApiHelper.toResult's Result with the payload type its callers
 * read.
 */
@Suppress("UNCHECKED_CAST")
class TeacherAssignmentReportModel : KoinComponent {

    private val apiService: ApiService by inject()

    /**
     * The report of one assignment: its summary and the students' submissions, filtered by
     * submitted and graded (null drops a filter) and by the search text; one page holds all.
     */
    suspend fun loadAssignmentReport(
        assignmentId: String?,
        isSubmitted: Boolean?,
        isGraded: Boolean?,
        search: String
    ) = ApiHelper.toResult(
        apiService.getAssignmentReport(assignmentId ?: "", isSubmitted, isGraded, search, true, 0, 0)
    ) as Result<TeacherAssignmentReportItem>

    suspend fun fetchAssignmentReport(
        assignmentId: String?,
        isSubmitted: Boolean?,
        isGraded: Boolean?,
        orderBy: String
    ) = loadAssignmentReport(assignmentId, isSubmitted, isGraded, orderBy)

    /**
     * The closed assignment's csv and submissions download link for the class.
     */
    suspend fun getClosedAssignmentReport(
        classId: String,
        assignmentId: String,
        title: String,
        timezone: String
    ) = ApiHelper.toResult(
        apiService.getClosedAssignmentReport(classId, assignmentId, title, timezone, true, true)
    ) as Result<String>

    suspend fun getSubmissionHistory(assignmentId: String?, userId: String?) = ApiHelper.toResult(
        apiService.getAssignmentSubmissionHistory(assignmentId ?: "", userId, true)
    ) as Result<SubmissionHistoryPojo>

    suspend fun deleteAssignment(assignmentId: String?) =
        ApiHelper.toResult(apiService.deleteAssignment(assignmentId ?: "")) as Result<Any>

    /**
     * Asks for upload places for the teacher's remark files of one submission; the remarks text
     * itself goes out with updateRemarks.
     */
    suspend fun uploadRemarkFiles(remarks: String?, submissionId: String?, files: List<*>?) =
        ApiHelper.toResult(
            apiService.uploadTeacherRemarksFile(
                StudentAttachmentSignerDAO(null, toUploads(files), null, submissionId)
            )
        ) as Result<List<UploadTeacherAssignmentPojo>>

    suspend fun uploadRemarks(submissionId: String?, remarks: String?, files: List<*>?) =
        uploadRemarkFiles(remarks, submissionId, files)

    suspend fun updateGrades(submissionId: String?, remarks: String?, files: List<*>?) =
        uploadRemarkFiles(remarks, submissionId, files)

    /**
     * Saves the grade and remarks of a submission.
     */
    suspend fun updateRemarks(remarks: UpdateRemarksDAO?) =
        ApiHelper.toResult(apiService.postAssignmentRemarks(remarks!!)) as Result<Any>

    suspend fun getUnpublishedAssignmentReport(assignmentId: String, queryString: String) =
        ApiHelper.toResult(
            apiService.getUnpublishedAssignmentReport(assignmentId, queryString)
        ) as Result<List<UnpublishedReportsPojo>>

    suspend fun publishAssignmentRemarks(assignmentId: String, publishDAO: PublishAssignmentDAO) =
        ApiHelper.toResult(apiService.publishAssignmentRemarks(assignmentId, publishDAO)) as Result<Any>

    /**
     * The competency (testpaper) report of one student's submission in the class.
     */
    suspend fun getReport(classroomId: String, submissionId: String, userId: String) =
        ApiHelper.toResult(
            apiService.getCompetencyReport(classroomId, submissionId, userId)
        ) as Result<IvyReportDetailPojo>

    /**
     * Files are sent by name and size, upload entries as they are; a plain name is sent with no size.
     */
    private fun toUploads(files: List<*>?): List<FileUploadPojo>? = files?.map {
        if (it is File) FileUploadPojo(it.name, it.length()) else it as? FileUploadPojo ?: FileUploadPojo(it?.toString(), null)
    }
}
