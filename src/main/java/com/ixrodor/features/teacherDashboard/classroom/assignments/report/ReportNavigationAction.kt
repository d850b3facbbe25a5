/*
 * Runnable that navigates from the assignment report fragment to one of two destinations chosen by
 * the action code, passing the same bundle as arguments in both cases.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixrodor.nepal.R

class ReportNavigationAction(
    val fragment: TeacherAssignmentReportFragment,
    val bundle: Bundle,
    val action: Int
) : Runnable {
    /**
     * Needs the fragment to be hosted by a NavHost when run, since findNavController throws
     * otherwise.
     */
    override fun run() {
        // 0 opens the Ivy player, any other action the diagnostic report
        when (action) {
            0 -> fragment.findNavController().navigate(
                R.id.action_teacher_assignment_report_to_ivy_player,
                bundle
            )
            else -> fragment.findNavController().navigate(
                R.id.action_teacher_assignment_report_to_diagnostic_report,
                bundle
            )
        }

    }
}
