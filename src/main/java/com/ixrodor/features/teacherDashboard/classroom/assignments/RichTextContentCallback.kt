/*
 * Saves the content string the editor reports into the fragment's richTextContent, overwriting it
 * even with null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

internal class RichTextContentCallback(private val fragment: GiveAssignmentFragment) : (String?) -> Unit {
    override fun invoke(content: String?) {
        fragment.richTextContent = content
    }
}
