/*
 * Asks the presenter's view to clear its list on any signal, ignoring the payload.
 */
package com.ixrodor.features.dashboard.classroom

internal class ClassroomClearListListener(
    private val presenter: ClassroomPresenter
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        presenter.view.clearList()
    }
}
