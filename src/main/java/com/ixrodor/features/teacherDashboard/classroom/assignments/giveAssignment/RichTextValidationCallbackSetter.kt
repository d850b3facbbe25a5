/*
 * Installs a supplied validation function as the fragment's richTextValidationCallback, replacing
 * whatever was set before.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

class RichTextValidationCallbackSetter(private val fragment: GiveAssignmentFragment) : (() -> Boolean) -> Unit {
    override fun invoke(block: () -> Boolean) {
        fragment.richTextValidationCallback = block
    }
}
