/*
 * Asks the model to reset a submission's test paper on the presenter's scope, then has the view
 * confirm and refresh on success or show the error message.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.api.Result

import kotlinx.coroutines.launch

fun SubmissionDetailsPresenter.resetTestpaper(assignmentId: String, submissionId: String) {
    scope.launch {
        when (val result = model.resetTestpaper(assignmentId = assignmentId,studentId=submissionId)) {
            is Result.Success -> {
                view.onResetSuccess()
                view.refresh()
            }
            is Result.Error -> {
                view.showError(result.error.message)
            }
        }
    }
}
