/*
 * Holds the form's validation rules: a single NotEmpty rule on the grade input layout, read from
 * the fragment binding at construction, so a null binding yields a config with a null field.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.NotEmpty

class SubmissionDetailsValidations(fragment: SubmissionDetailsFragment) : ArrayList<ValidationConfig>() {
    init {
        add(
            ValidationConfig(
                fragment.binding?.inputLayout,
                "grade",
                NotEmpty()
            )
        )
    }
}
