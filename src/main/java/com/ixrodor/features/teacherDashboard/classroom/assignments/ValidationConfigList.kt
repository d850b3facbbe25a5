/*
 * Builds the form's validation rules at construction. It holds a single rule, under the key
 * "title", that requires the title input layout to be non-empty. The binding is read only here.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.NotEmpty

internal class ValidationConfigList(fragment: GiveAssignmentFragment) : ArrayList<ValidationConfig>() {
    init {
        addAll(
            arrayListOf(
                ValidationConfig(
                    fragment.binding?.tilAssignmentTitle,
                    "title",
                    NotEmpty()
                )
            )
        )
    }
}
