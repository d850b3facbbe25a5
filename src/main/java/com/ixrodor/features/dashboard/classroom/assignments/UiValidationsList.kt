/*
 * Lists the validation rules for the extend-deadline dialog. The date layout and the time layout
 * must each be non-empty, and they are registered under the keys date and time.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.NotEmpty

class UiValidationsList(fragment: AssignmentsFragment) : ArrayList<ValidationConfig>() {
    init {
        add(
            ValidationConfig(
                fragment.extendDeadlineBinding?.deadlineDateLayout,
                "date",
                NotEmpty()
            )
        )
        add(
            ValidationConfig(
                fragment.extendDeadlineBinding?.deadlineTimeLayout,
                "time",
                NotEmpty()
            )
        )
    }
}
