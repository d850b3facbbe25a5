/*
 * Hides the empty view once classrooms exist; with none, scrolls to top except for the student
 * role.
 */
package com.ixrodor.features.dashboard.classroom

internal class ClassroomEmptyStateListener(
    private val presenter: ClassroomPresenter
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        // A student with no classrooms gets no call.
        if (presenter.classrooms.isNotEmpty()) presenter.view.hideEmptyView()
        else if (!presenter.view.isStudentRole()) presenter.view.scrollToTop()
    }
}
