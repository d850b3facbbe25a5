/*
 * Fetches the classroom settings from the model and hands the data to view.showSettings, or the
 * error message to view.showError.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.api.Result

suspend fun getClassroomSettings(presenter: ClassroomPresenter) {
    val result = presenter.classroomModel.fetchClassroomSetting()

    when (result) {
        is Result.Success -> {
            presenter.view.showSettings(result.data)
        }

        is Result.Error -> {
            presenter.view.showError(result.error.message)
        }
    }
}
