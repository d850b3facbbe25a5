/*
 * Formats a picked date, given in epoch milliseconds, with formatMonthDay and writes it into the
 * date fields. It then rebuilds the weekday toggles from the range between nameInput and input7,
 * with both fields parsed back using the "MMM d, yyyy" pattern. A label of exactly "Session Start
 * Date" fills both fields and rechecks the start time; any other label fills only input7.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.utils.InteractionDateTimeUtil

import java.util.Date

class OpenDatePickerCallback(
    private val label: String,
    private val fragment: NewSessionFragment
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        with(fragment) {
            val formattedDate = InteractionDateTimeUtil.formatMonthDay(Date(date))
            if (label == "Session Start Date") {
                // Setting the start date also resets the end field to the same day, so the range
                // shrinks to that single day until an end date is picked.
                binding?.nameInput?.setText(formattedDate)
                binding?.input7?.setText(formattedDate)
                isStartTimeValid()

                updateWeekdayToggles(
                    InteractionDateTimeUtil.listWeekDays(
                        InteractionDateTimeUtil.parseDateTime(
                            binding?.nameInput?.text.toString(),
                            "MMM d, yyyy"
                        ),
                        InteractionDateTimeUtil.parseDateTime(
                            binding?.input7?.text.toString(),
                            "MMM d, yyyy"
                        )
                    )
                )
            } else {
                // Only the end field changes here, so the range keeps the start text already in
                // nameInput.
                binding?.input7?.setText(formattedDate)
                updateWeekdayToggles(
                    InteractionDateTimeUtil.listWeekDays(
                        InteractionDateTimeUtil.parseDateTime(
                            binding?.nameInput?.text.toString(),
                            "MMM d, yyyy"
                        ),
                        InteractionDateTimeUtil.parseDateTime(
                            binding?.input7?.text.toString(),
                            "MMM d, yyyy"
                        )
                    )
                )
            }
        }
    }
}
