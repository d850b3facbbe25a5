/*
 * Fills the extend-deadline dialog with the current assignment's deadline date, time and time
 * zone, then shows the dialog.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.isNotEmpty

internal class OpenSearchFragmentLambda(
    private val fragment: AssignmentsFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) = with(fragment) {
        assignmentData = assignmentData

        // Both fields format the same deadline. The mode string passed to the formatter selects
        // date-only or time-only output.
        extendDeadlineBinding?.deadlineDateText?.text =
            InteractionDateTimeUtil.formatDate(assignmentData?.deadline, "onlyDate")
        extendDeadlineBinding?.deadlineTimeText?.text =
            InteractionDateTimeUtil.formatDate(assignmentData?.deadline, "onlyTime")
        extendDeadlineBinding?.timezoneText?.text = assignmentData?.timeZone
        // The dialog is shown before the override below runs, so a chosen zone rewrites text that
        // is already on screen.
        extendDeadlineDialog.show()
        // A time zone picked in the search screen replaces the assignment's own one
        if (isNotEmpty(it)) {
            extendDeadlineBinding?.timezoneText?.text = it
        }
    }
}
