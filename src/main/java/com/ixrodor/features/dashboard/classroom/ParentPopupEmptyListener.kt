/*
 * Shows the view's empty state on each call, ignoring the argument.
 */
package com.ixrodor.features.dashboard.classroom

class ParentPopupEmptyListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.showEmptyView()
    }
}
