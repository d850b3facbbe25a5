package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.hasText
import com.ixrodor.utils.hasValue

class ClassroomSelectionListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Number that indexes presenter.classrooms.
        val position = (p1 as Number).toInt()
        val selectedClassroom = presenter.classrooms[position]

        // Throws if the chosen classroom has no id.
        val classId = selectedClassroom.classroomId!!.toInt()

        presenter.selectedPosition = classId

        val view = presenter.view

        view.selectClassroom(classId = classId)

        view.setSelectedTabIndex(tabIndex = position)

        // Runs only when a pending class id and subject id exist and the id differs from this
        // classroom.
        if (hasText(presenter.selectedClassId) && hasValue(presenter.selectedSubjectId) && selectedClassroom.classroomId.toString() != presenter.selectedClassId) {
            // Move to the classroom whose id was requested
            val newSelectedPosition =
                presenter.classrooms.indexOfFirst { classRoomDetailPojo -> classRoomDetailPojo.classroomId
                    .toString() == presenter.selectedClassId }

            view.showStudentCount(studentCount = newSelectedPosition)

            // Reset class selections
            presenter.selectedClassId = null

        }

        // The same classroom goes to all three signals, in this order.
        presenter.view.retrySignal.emit(selectedClassroom)

        presenter.view.refreshSignal.emit(selectedClassroom)

        presenter.view.selectionSignal.emit(selectedClassroom)
    }
}
