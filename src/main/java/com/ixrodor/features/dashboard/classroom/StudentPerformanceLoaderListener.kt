/*
 * Shows the view's loader on each call; the argument is unused.
 */
package com.ixrodor.features.dashboard.classroom

class StudentPerformanceLoaderListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.showLoader()
    }
}
