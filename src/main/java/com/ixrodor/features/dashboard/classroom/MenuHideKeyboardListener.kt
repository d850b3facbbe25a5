/*
 * Hides the soft keyboard through the presenter's view; the argument is unused.
 */
package com.ixrodor.features.dashboard.classroom

class MenuHideKeyboardListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view.hideKeyboard()
    }
}
