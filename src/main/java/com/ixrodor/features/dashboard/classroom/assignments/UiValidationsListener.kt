/*
 * Bridges validation results to a signal: a pass emits true on it, while a failure emits nothing.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class UiValidationsListener(private val signal: Signal<Any>) : Listener.OnValidationListener {
    override fun onValidationSucceeded() = signal.emit(true)
    override fun onValidationFailed() {}
}
