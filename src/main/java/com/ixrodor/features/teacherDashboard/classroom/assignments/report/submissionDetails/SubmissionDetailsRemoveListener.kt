/*
 * Deletes the attachment at a given position from the fragment's list and its adapter together,
 * keeping both indexed alike so later positions still match.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

class SubmissionDetailsRemoveListener(private val fragment: SubmissionDetailsFragment) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.apply {
            attachments.removeAt(position)
            attachmentsAdapter.apply {
                removeItem(position)
                notifyItemRemoved(position)
            }
        }
    }
}
