/*
 * Fetches submission history through the presenter's model. On success it shows the history and
 * hides the submission button; on error it shows a dialog.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo

suspend fun AssignmentDetailsPresenter.loadSubmissionHistory(paperSubmissionId: String) {
    when (val res = model.getSubmissionHistory(paperSubmissionId)) {
        is Result.Success -> {
            view.showSubmissionHistory(res.data as SubmissionHistoryPojo)
            // Hidden only after the history is shown, so a failed load leaves the button as it
            // was.
            view.hideSubmissionButton()
        }
        is Result.Error -> { view.showErrorDialog(res.error.message) }
    }
}
