/*
 * Turns a tapped position into its classroom, marks it selected in the view, then emits it on the
 * retry, refresh and selection signals in that order.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo

internal class ClassroomSelectionListener(
    private val presenter: ClassroomPresenter,
    private val classrooms: List<ClassroomDetailPojo>
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // An out-of-range position throws; a null classId selects 0.
        classrooms[it].let { pojo ->
            presenter.view.selectClassroom(pojo.classId ?: 0)
            presenter.view.getRetrySignal().emit(pojo)
            presenter.view.getRefreshSignal().emit(pojo)
            presenter.view.getSelectionSignal().emit(pojo)
        }
    }
}
