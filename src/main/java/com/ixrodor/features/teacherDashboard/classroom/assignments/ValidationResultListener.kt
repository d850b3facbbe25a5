/*
 * Passes the validator's outcome on to the form. A pass emits an empty error list on the signal
 * only when the fragment's rich text check also passes. Any other result shows the fragment's
 * validation errors.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

internal class ValidationResultListener(
    private val fragment: GiveAssignmentFragment,
    private val signal: Signal<MutableList<String>>
) : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        // The field rules passed, but the rich text check can still reject; an empty list on the
        // signal means no errors.
        if (fragment.richTextValidation()) signal.emit(mutableListOf())
        else fragment.showValidationErrors()
    }

    override fun onValidationFailed() {
        fragment.showValidationErrors()
    }
}
