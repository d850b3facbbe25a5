/*
 * A click handler for resending the verification email. When connected, it turns the view's toggle
 * on and launches the resend on presenter.scope; otherwise it only calls onRetry.
 */
package com.ixrodor.features.dashboard.home

import kotlinx.coroutines.launch

class ResendEmailClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        with(presenter.view) {
            if (isConnected()) {
                // ResendEmailSuccess and ResendEmailError turn this toggle back off.
                onToggle(true)
                presenter.scope.launch {
                    presenter.resendEmailVerification()
                }
            } else {
                onRetry()
            }
        }
    }
}
