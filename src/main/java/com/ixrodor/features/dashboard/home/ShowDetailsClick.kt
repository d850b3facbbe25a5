/*
 * A click handler that asks the view to show details and ignores its argument.
 */
package com.ixrodor.features.dashboard.home

class ShowDetailsClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        presenter.view.showDetails()
    }
}
