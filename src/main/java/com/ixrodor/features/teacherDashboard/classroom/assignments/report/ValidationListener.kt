/*
 * Bridges validator results to a signal: success emits true, and failure emits nothing, so
 * subscribers hear only about valid input.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class ValidationListener(val signal: Signal<Boolean>) : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        signal.emit(true)
    }

    override fun onValidationFailed() {
    }

}
