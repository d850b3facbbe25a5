package com.ixrodor.features.dashboard.classroom

/**
 * Scrolls to the top on every emission; the boolean is ignored.
 */
internal class ClassroomScrollListener(
    private val presenter: ClassroomPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        presenter.view.scrollToTop()
    }
}
