/*
 * Turns the view's refresh indicator on, then asks the view to retry.
 */
package com.ixrodor.features.dashboard.classroom

class VerifyNewClassFailureListener(private val presenter: ClassroomPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.setRefreshing(true)
        presenter.view.onRetry()
    }
}
