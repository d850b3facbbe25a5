/*
 * Removes the attachment at a given position from the fragment's list and tells the adapter which
 * rows moved.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

internal class NewAnnouncementDetailFragmentSetAnnouncementAttachmentRecycler1(private val fragment: NewAnnouncementDetailFragment) :
    Function1<Number, Unit> {
    override fun invoke(position: Number) {
        // The position must lie inside the list, or removeAt throws IndexOutOfBoundsException.
        fragment.attachments.removeAt(position.toInt())
        fragment.attachmentAdapter?.also {
            it.notifyItemRemoved(position.toInt())
            // Rows from the removed position onward shift up by one, so they are marked changed to
            // refresh any position-based binding.
            it.notifyItemRangeChanged(position.toInt(), it.attachments.size)
        }
    }
}
