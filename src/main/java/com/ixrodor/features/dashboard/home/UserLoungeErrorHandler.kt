/*
 * Passes a possibly null error message unchanged to the view's error dialog.
 */
package com.ixrodor.features.dashboard.home

internal class UserLoungeErrorHandler(private val presenter: HomePresenter) : (String?) -> Unit {

    override fun invoke(message: String?) {
        presenter.view.showErrorDialog(message)
    }
}
