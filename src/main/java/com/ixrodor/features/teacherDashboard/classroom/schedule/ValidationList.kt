/*
 * Builds the form's validation configs at construction by pairing three input layouts with field
 * keys and rules from the validator library, in the order they are added.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.ValidUrl

/**
 * Validation rules for the session form fields:
 * - Session name (NotEmpty)
 * - Session link (ValidUrl)
 * - In-class description (NotEmpty)
 */
class ValidationList(fragment: NewSessionFragment) : ArrayList<ValidationConfig>() {
    /**
     * The layouts are read from binding only once, here, so construct this list after the binding
     * exists.
     */
    init {
        this.add(
            ValidationConfig(
                fragment.binding?.inputLayout5,
                "sessionName",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                fragment.binding?.inputLayout2,
                "sessionLink",
                ValidUrl()
            )
        )

        this.add(
            ValidationConfig(
                fragment.binding?.inputLayout1,
                "inClassDescription",
                NotEmpty()
            )
        )

    }
}
