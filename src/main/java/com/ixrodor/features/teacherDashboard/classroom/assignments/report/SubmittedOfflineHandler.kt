package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission

class SubmittedOfflineHandler(
    val fragment: TeacherAssignmentReportFragment,
    val submission: StudentSubmission
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only a confirmed dialog marks this submission false; a null result throws on the cast.
        if (p1 as Boolean) {
            fragment.openBottomDialog(false, submission)
        }
    }

}
