/*
 * Removes the attachment at a position from the fragment's list and from the adapter, then
 * notifies that the row was removed.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

class RemoveAttachmentCallback(private val fragment: GiveAssignmentFragment) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // Both collections must share indices, because the same position is removed from each.
        fragment.attachments.removeAt(position)
        fragment.attachmentAdapter.apply {
            removeItem(position)
            notifyItemRemoved(position)
        }
    }
}
