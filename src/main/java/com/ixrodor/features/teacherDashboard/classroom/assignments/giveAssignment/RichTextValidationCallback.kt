package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

/**
 * RichTextValidation callback for the GiveAssignmentFragment
 */
object RichTextValidationCallback : () -> Boolean {
    /**
     * Always reports the rich text as valid, whatever its content.
     */
    override fun invoke(): Boolean {
        return true
    }
}
