/*
 * Validation function that always returns true, accepting any rich text.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

internal class RichTextValidationCallback : () -> Boolean {
    override fun invoke(): Boolean = true
}
