/*
 * Formats a picked date, given as epoch milliseconds, with InteractionDateTimeUtil and writes it
 * into one of the fragment's inputs.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.utils.InteractionDateTimeUtil
import java.util.Date

internal class DatePickedCallback(
    private val fragment: GiveAssignmentFragment,
    private val dateLabel: String
) : (Long) -> Unit {
    override fun invoke(timeInMillis: Long) {
        val date = InteractionDateTimeUtil.formatDate(Date(timeInMillis))
        // Only the exact label "Deadline Date" fills dueDateInput; any other label, even with
        // different casing, fills marksInput.
        if (dateLabel == "Deadline Date") fragment.binding?.dueDateInput?.setText(date) else fragment.binding?.marksInput?.setText(
            date
        )
    }
}
