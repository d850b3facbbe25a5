/*
 * Turns the refresh indicator on before asking the view to retry.
 */
package com.ixrodor.features.dashboard.classroom

class JoinClassRetryCallback(private val presenter: ClassroomPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.setRefreshing(true)
        presenter.view.onRetry()
    }
}
