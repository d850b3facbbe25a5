/*
 * Emits true on the given signal when validation succeeds; a failure emits nothing, so subscribers
 * hear only successes.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class ValidationResultListener(private val signal: Signal<Any?>) : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        signal.emit(true)
    }

    override fun onValidationFailed() {}

}
