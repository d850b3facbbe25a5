/*
 * A click handler that asks the view to show the error page and ignores its argument.
 */
package com.ixrodor.features.dashboard.home

class ShowErrorClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        presenter.view.showErrorPage()
    }
}
