/*
 * Turns a successful form validation into a post of true on the given signal; failure posts
 * nothing, so subscribers hear only success.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class SubmissionDetailsValidationListener(private val signal: Signal<Any>) :
    Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        signal.post(true)
    }

    override fun onValidationFailed() {}
}
