/*
 * Removes the attachment at the emitted position from the fragment's attachment list and the links
 * adapter, then tells the adapter about the removal.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

class OpenBottomDialogItemRemoved(val fragment: TeacherAssignmentReportFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val position: Int = (p1 as Number).toInt()
        fragment.attachments.removeAt(position)
        fragment.linksAdapter.removeItem(position)
        fragment.linksAdapter.notifyItemRemoved(position)
    }
}
