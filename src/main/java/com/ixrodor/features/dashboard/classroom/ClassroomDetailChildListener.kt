package com.ixrodor.features.dashboard.classroom

/**
 * A class picked in the class spinner (its position) selects that class of the loaded list, as
 * the class-select listener does.
 */
internal class ClassroomDetailChildListener(
    private val presenter: ClassroomPresenter
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        ClassroomSelectionListener(presenter, presenter.classrooms)(it as Int)
    }
}
