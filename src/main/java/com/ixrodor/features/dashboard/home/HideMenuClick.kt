/*
 * A click handler that hides the bottom card and ignores its argument.
 */
package com.ixrodor.features.dashboard.home

class HideMenuClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        presenter.view.setBottomCardVisible(false)
    }
}
