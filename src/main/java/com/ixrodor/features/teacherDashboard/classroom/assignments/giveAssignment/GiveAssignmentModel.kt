package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadFileSignerDAO

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each call returns ApiHelper.handleResponse's result as Any, so callers must cast it themselves.
 */
class GiveAssignmentModel : GiveAssignmentContract.Model, KoinComponent {
    /**
     * Resolved from Koin lazily, on first use rather than at construction.
     */
    private val apiService: ApiService by inject()

    override suspend fun getTeacherClasses(): Any {
        return ApiHelper.handleResponse(apiService.getTeacherChildClasses())
    }

    override suspend fun postAssignment(assignmentDAO: UploadAssignmentDAO): Any {
        return ApiHelper.handleResponse(apiService.postAssignment(assignmentDAO))
    }

    override suspend fun updateAssignment(
        assignmentID: String,
        updateAssignmentDAO: UploadAssignmentDAO
    ): Any {
        return ApiHelper.handleResponse(apiService.updateAssignment(assignmentID, updateAssignmentDAO))
    }

    override suspend fun uploadAssignment(name: String, fileSigner: List<FileSignerDAO>): Any {
        // The file name and signer list are sent together as one upload body.
        val file = UploadFileSignerDAO(name, fileSigner)
        return ApiHelper.handleResponse(apiService.uploadTeacherAssignmentFile(file))
    }

    override suspend fun getAssignmentGrades(classId: String): Any {
        return ApiHelper.handleResponse(apiService.getAssignmentGrades(classId))
    }
}
