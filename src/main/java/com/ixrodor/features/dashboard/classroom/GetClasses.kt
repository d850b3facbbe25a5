/*
 * Loads the class list for the presenter's user role, then shows either the returned subjects or
 * the error message in the view.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.api.Result

suspend fun getClasses(presenter: ClassroomPresenter) {
    // Any unrecognised role falls back to the student list, and parents fetch by view.count as the
    // child position.
    val result = when (presenter.userRole) {
        "Teacher" -> {
            presenter.classroomModel.fetchTeacherClasses()
        }
        "Student" -> {
            presenter.classroomModel.fetchStudentClasses()
        }
        "Parent" -> {
            val childPos = presenter.view.count
            presenter.classroomModel.fetchChildClasses(childPos)
        }

        else -> {
            presenter.classroomModel.fetchStudentClasses()
        }
    }

    when (result) {
        is Result.Success -> {
            presenter.view.showSubjects(result.data)
        }

        is Result.Error -> {
            presenter.view.showError(result.error.message)
        }
    }
}
