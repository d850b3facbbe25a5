/*
 * Loads the subject list by user role, shows it and binds each subject name to a signal whose Int
 * payload picks a subject. Swiping is enabled during the fetch and disabled again on both
 * outcomes. On success the grade for screenState is selected, and an empty list also resets the
 * scroll.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import com.ixrodor.utils.UserUtil

internal suspend fun ClassroomPresenter.loadSubjectsInternal() {
    view.setSwipeEnabled(true)

    val result = if (UserUtil.isParentRole(userRole)) classroomModel.fetchParentClassroomSubjects(view.getCount())
    else classroomModel.fetchClassroomSubjects()

    when (result) {
        is Result.Success -> {
            val classroomClassIds = ArrayList<String>()
            subjects = result.data as List<ClassroomSubjectPojo>
            view.showClassrooms(subjects)

            subjects.forEach { pojo -> classroomClassIds.add("${pojo.subjectName}") }
            view.bindAssignmentSignal(classroomClassIds).apply {
                // Each payload is cast to Int and handled by a new ClassroomSubjectSelectListener.
                connect { ClassroomSubjectSelectListener(this@loadSubjectsInternal)(it as Int) }
                signalBag.signals.add(this)
            }

            view.selectGrade(screenState)
            view.setSwipeEnabled(false)

            if (subjects.isEmpty()) view.resetScroll()
        }
        is Result.Error -> {
            view.setSwipeEnabled(false)
            view.showError(result.error.message)
        }
    }
}
