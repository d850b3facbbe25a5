/*
 * Drops the attachment at a position from both the fragment's list and its adapter, then notifies
 * the adapter of the removal.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

class AttachmentRemoveCallback(private val fragment: NewSessionFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        with(fragment) {
            attachments.removeAt(index)
            adapter.removeItem(index)
            adapter.notifyItemRemoved(index)
        }
    }
}
