/*
 * On retry it only hides the view's loading indicator, calling nothing else.
 */
package com.ixrodor.features.dashboard.home

internal class UserLoungeRetryHandler(private val presenter: HomePresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.hideLoading()
    }
}
