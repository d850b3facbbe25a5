/*
 * Validation setup for the remarks sheet, holding one rule that requires the grade input, named
 * "grade", to be non-empty.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.NotEmpty

class ValidationConfigList(fragment: TeacherAssignmentReportFragment) :
    ArrayList<ValidationConfig>() {
    init {
        add(
            ValidationConfig(
                fragment.remarksBinding?.gradeInput,
                "grade",
                NotEmpty()
            )
        )
    }
}
