/*
 * Clears the view's current selection on each call; the argument is ignored.
 */
package com.ixrodor.features.dashboard.classroom

class TeacherAssignmentClearListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.clearSelection()
    }
}
