/*
 * Wraps each teacher-side assignment request to ApiService in a suspend function and passes the
 * raw response to ApiHelper.toResult, so callers get a Result rather than the response itself. The
 * service is injected lazily through Koin on first use. The class holds no other state, so its
 * calls can be made in any order.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadFileSignerDAO

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each call returns ApiHelper.toResult's Result, as the session model does.
 */
class GiveAssignmentModel : KoinComponent {
    private val apiService: ApiService by inject()

    suspend fun fetchClasses() =
        ApiHelper.toResult(apiService.getTeacherChildClasses())

    suspend fun submitAssignment(assignmentDAO: UploadAssignmentDAO) =
        ApiHelper.toResult(apiService.postAssignment(assignmentDAO))

    /**
     * The ID chooses which assignment is updated, and the body uses the same DAO type as creation.
     */
    suspend fun editAssignment(
        assignmentID: String,
        updateAssignmentDAO: UploadAssignmentDAO
    ) =
        ApiHelper.toResult(apiService.updateAssignment(assignmentID, updateAssignmentDAO))

    suspend fun uploadFiles(name: String, fileSigner: List<FileUploadPojo>): Result<List<UploadTeacherAssignmentPojo>> {
        // Bundles the name and the file list into the signer body that the upload endpoint takes.
        val file = UploadFileSignerDAO(name, fileSigner)
        return ApiHelper.toResult(apiService.uploadTeacherAssignmentFile(file))
    }

    suspend fun fetchAssignmentGrades(): Result<List<AssignmentGradePojo>> {
        return ApiHelper.toResult(apiService.getAssignmentGrades())
    }
}
