/*
 * Confirmation callback bound to one student submission; when confirmed, it opens the fragment's
 * bottom dialog for that submission with false as the first argument.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission

class SubmittedOfflineHandler(
    val fragment: TeacherAssignmentReportFragment,
    val submission: StudentSubmission
) : (Any?) -> Unit {
    override fun invoke(confirmed: Any?) {
        if (confirmed as Boolean) {
            fragment.openBottomDialog(false, submission)
        }
    }

}
