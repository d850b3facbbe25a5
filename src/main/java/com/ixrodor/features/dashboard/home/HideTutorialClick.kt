/*
 * A click handler that asks the view to hide the tutorial and ignores its argument.
 */
package com.ixrodor.features.dashboard.home

class HideTutorialClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        presenter.view.hideTutorial()
    }
}
