/*
 * Triggers the presenter's classroom-details load on any signal, ignoring the payload.
 */
package com.ixrodor.features.dashboard.classroom

internal class ClassroomLoadDetailsListener(
    private val presenter: ClassroomPresenter
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        presenter.loadClassroomDetails()
    }
}
