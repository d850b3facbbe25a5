/*
 * On a true submit flag, calls ViewUtil.toggleView to switch primaryButton off and deleteButton
 * and attachmentLayout on; a false flag leaves all three views unchanged.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.utils.ViewUtil

class SubmittedOfflineListener(private val fragment: SubmissionDetailsFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isSubmit: Boolean) {
        if (isSubmit) {
            fragment.apply {
                ViewUtil.run {
                    toggleView(binding?.primaryButton, false)
                    toggleView(binding?.deleteButton, true)
                    toggleView(binding?.attachmentLayout, true)
                }
            }
        }
    }
}
