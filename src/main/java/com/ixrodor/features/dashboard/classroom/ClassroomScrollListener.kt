/*
 * Scrolls the presenter's view back to the top on each call, whatever the argument.
 */
package com.ixrodor.features.dashboard.classroom

class ClassroomScrollListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.scrollToTop()
    }
}
