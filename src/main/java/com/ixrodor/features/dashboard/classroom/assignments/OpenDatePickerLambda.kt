/*
 * Takes a picked date as epoch milliseconds, wraps it in a Date, and writes its month-day text
 * into the extend-deadline dialog's date field.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.utils.InteractionDateTimeUtil
import java.util.Date

internal class OpenDatePickerLambda(private val fragment: AssignmentsFragment) : (Long) -> Unit {
    override fun invoke(it: Long) = with(fragment) {
        val result = Date(it)
        val myFormatString = InteractionDateTimeUtil.formatMonthDay(result)
        extendDeadlineBinding?.deadlineDateText?.text = myFormatString
    }
}
