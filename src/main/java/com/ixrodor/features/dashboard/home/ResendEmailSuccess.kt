/*
 * Ends a successful resend by turning the toggle off and showing success with the user's name.
 */
package com.ixrodor.features.dashboard.home

class ResendEmailSuccess(private val presenter: HomePresenter) {
    operator fun invoke() {
        with(presenter.view) {
            onToggle(false)
            showSuccess(getUserName())
        }
    }
}
