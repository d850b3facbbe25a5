/*
 * Passes the visibility flag to the presenter's setupMenu.
 */
package com.ixrodor.features.dashboard.classroom

internal class ClassroomVisibilityListener(
    private val presenter: ClassroomPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        presenter.setupMenu(it)
    }
}
