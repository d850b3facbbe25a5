/*
 * Loads one assignment through the presenter's model and gives the first returned record to the
 * view. An error instead shows a dialog and hides the loader.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import android.content.Context
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsPojo

suspend fun AssignmentDetailsPresenter.loadAssignmentDetail(assignmentId: String, context: Context) {
    when (val res = model.getAssignmentDetail(assignmentId)) {
        is Result.Success -> {
            // Only the first record is used. The casts throw if the payload has another type, and
            // indexing throws if the list is empty.
            val assignment = (res.data as StudentAssignmentsPojo).data[0] as StudentAssignmentsDataPojo
            view.showAssignmentDetails(assignment)
        }
        is Result.Error -> {
            view.showErrorDialog(res.error.message)
            view.hideLoader()
        }
    }
}
