/*
 * Connects the validator's result to a signal: when validation succeeds it emits an
 * EditEmailValues map built from the email and password fields, and failures emit nothing.
 */
package com.ixrodor.utils

import com.google.android.material.textfield.TextInputLayout
import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

internal class EditEmailValidationListener(
    private val signal: Signal<Any?>,
    private val emailLayout: TextInputLayout,
    private val passwordLayout: TextInputLayout
) : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        signal.emit(EditEmailValues(emailLayout, passwordLayout))
    }

    override fun onValidationFailed() {}
}
