/*
 * Stops the view's refresh indicator, then shows the given message through the view.
 */
package com.ixrodor.features.dashboard.classroom

class VerifyNewClassErrorListener(private val presenter: ClassroomPresenter) : (String) -> Unit {

    override fun invoke(message: String) {
        presenter.view.setRefreshing(false)
        presenter.view.showError(message)
    }
}
