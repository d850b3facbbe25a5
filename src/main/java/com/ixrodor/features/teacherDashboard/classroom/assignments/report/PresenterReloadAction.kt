/*
 * Reload callback that asks the fragment's presenter to fetch the report again.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

class PresenterReloadAction(val fragment: TeacherAssignmentReportFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.presenter.loadReport()

    }

}
