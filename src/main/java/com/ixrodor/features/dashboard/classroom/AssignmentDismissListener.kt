/*
 * Closes the presenter view's dialog on each call; the argument is ignored.
 */
package com.ixrodor.features.dashboard.classroom

class AssignmentDismissListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.dismissDialog()
    }
}
