/*
 * Forwards a passed form validation to the presenter's phaseContent with the signal given at
 * construction; a failed validation does nothing here.
 */
package com.ixrodor.features.register

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class ValidationResultListener(
    private val activity: RegisterActivity,
    private val validationSignal: Signal<*>
) : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        val presenter = activity.presenter
        presenter.phaseContent(validationSignal)
    }

    override fun onValidationFailed() {

    }
}
