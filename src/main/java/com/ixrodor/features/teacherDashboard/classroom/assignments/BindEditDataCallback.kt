/*
 * Stores the editor's content string on the fragment's richTextContent, replacing any earlier
 * value, null included.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

internal class BindEditDataCallback(private val fragment: GiveAssignmentFragment) : (String?) -> Unit {
    override fun invoke(content: String?) {
        fragment.richTextContent = content
    }
}
