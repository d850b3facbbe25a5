/*
 * Sends the names and sizes of the remark files to the model on the presenter's scope. On success
 * it passes that result and the second file list to uploadAssignmentFiles and shows the outcome
 * with the first entry's files; otherwise it shows the error message.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.utils.uploadAssignmentFiles

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import kotlinx.coroutines.launch

fun SubmissionDetailsPresenter.uploadRemarksFiles(
    assignmentId: String,
    submissionId: String,
    listFiles: MutableList<File>,
    listAwsUploadFile: MutableList<File>
) {
    scope.launch {
        // java.io.File.length() gives 0 for a file that does not exist, so such a file is sent
        // with size 0.
        when (val result = model.uploadTeacherRemarksFiles(assignmentId, submissionId, listFiles.map { FileUploadPojo(it.name, it.length()) })) {
            is Result.Success -> {
                val uploadAssignmentFiles =
                    uploadAssignmentFiles(result, listAwsUploadFile)
                // Only the first entry's files are shown; a missing entry or a null file list
                // becomes an empty one.
                val list = result.data.firstOrNull()?.file ?: emptyList()
                view.showUploadedFiles(uploadAssignmentFiles, list)
            }
            is Result.Error -> {
                view.showError(result.error.message)
            }
        }
    }
}
