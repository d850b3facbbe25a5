/*
 * Stops the refresh indicator and shows the argument as an error; a non-String argument throws
 * ClassCastException.
 */
package com.ixrodor.features.dashboard.classroom

class JoinClassErrorListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val msg = p1 as String
        presenter.view.setRefreshing(false)
        presenter.view.showError(msg)
    }
}
