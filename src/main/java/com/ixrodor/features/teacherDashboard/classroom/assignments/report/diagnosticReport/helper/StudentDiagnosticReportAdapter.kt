/*
 * Supplies a pager with exactly two pages, each a detail fragment built from the same assignment
 * report.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail.StudentDiagnosticReportDetailFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem

/**
 * StudentDiagnosticReportAdapter to display student diagnostic report details
 */

class StudentDiagnosticReportAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val assignmentReport: TeacherAssignmentReportItem
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // The second argument is true only for position 0, so the first page gets true and the
        // second gets false.
        return StudentDiagnosticReportDetailFragment(assignmentReport, position == 0)
    }
}
