/*
 * Formats a picked value, taken as epoch milliseconds, as a date and writes it to the deadline or
 * the start date text, depending on the label.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.utils.InteractionDateTimeUtil
import java.util.Date

/**
 * Date Picker callback
 */
class OpenDatePickerCallback(
    private val fragment: GiveAssignmentFragment,
    private val label: String
) : (Long) -> Unit {
    override fun invoke(data: Long) {
        val formattedDate = InteractionDateTimeUtil.formatDate(Date(data))
        // Only the exact label "Deadline Date" targets the deadline; any other label, even one
        // differing in case, sets the start date.
        val isDueDateSelected = label == "Deadline Date"
        if (isDueDateSelected) {
            fragment.binding?.tvDeadlineDate?.text = formattedDate
        } else {
            fragment.binding?.tvStartDate?.text = formattedDate
        }
    }
}
