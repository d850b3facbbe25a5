/*
 * Starts a test-paper reset only when the confirmation dialog returns positive; a negative answer
 * does nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

class SubmissionDetailsResetDialogListener(private val fragment: SubmissionDetailsFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isPositive: Boolean) {
        if (!isPositive) return
        // A null summary id becomes an empty string, while a null userId turns into the text null
        // through toString.
        fragment.presenter.resetTestpaper(
            fragment.assignmentSummary?.id.orEmpty(),
            fragment.studentSubmission?.userId.toString()
        )
    }
}
