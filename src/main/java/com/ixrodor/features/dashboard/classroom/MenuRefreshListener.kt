/*
 * Asks the presenter's view to refresh the screen; the argument is unused.
 */
package com.ixrodor.features.dashboard.classroom

class MenuRefreshListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.refreshScreen()
    }
}
