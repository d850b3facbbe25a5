/*
 * A click handler that asks the view to reload and ignores its argument.
 */
package com.ixrodor.features.dashboard.home

class ReloadClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        presenter.view.reload()
    }
}
