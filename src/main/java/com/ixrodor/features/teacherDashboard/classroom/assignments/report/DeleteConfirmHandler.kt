/*
 * Confirmation callback that, on a true result, reloads the assignment summary, using the
 * assignment data's id first and the summary's id when that is null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

class DeleteConfirmHandler(val fragment: TeacherAssignmentReportFragment) :
    (Any?) -> Unit {
    override fun invoke(confirmed: Any?) {
        if (confirmed as Boolean) {
            fragment.presenter.loadAssignmentSummary(
                fragment.assignmentData?.id
                    ?: fragment.assignmentSummary?.id
                    ?: ""
            )
        }
    }

}
