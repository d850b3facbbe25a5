/*
 * Calls the view's reload on any signal, ignoring the payload.
 */
package com.ixrodor.features.dashboard.classroom

internal class ClassroomReloadListener(
    private val presenter: ClassroomPresenter
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        presenter.view.reload()
    }
}
