/*
 * Ends a failed resend by turning the view's toggle off and showing the error's message.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.api.Result

class ResendEmailError(private val presenter: HomePresenter, private val result: Result<Any?>) {
    operator fun invoke() {
        with(presenter.view) {
            onToggle(false)
            // Callers must pass a Result.Error, or this cast throws.
            showError((result as Result.Error).error.message)
        }
    }
}
