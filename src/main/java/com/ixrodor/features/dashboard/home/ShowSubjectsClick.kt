/*
 * A click handler that asks the view to show subjects and ignores its argument.
 */
package com.ixrodor.features.dashboard.home

class ShowSubjectsClick(private val presenter: HomePresenter) : (Any) -> Unit {
    override fun invoke(v: Any) {
        presenter.view.showSubjects()
    }
}
