/*
 * Shows the state's pending message, if any, in a snackbar on the dashboard activity's coordinator
 * layout. It then stores a copy of the view model's current uiState, not of the passed state, with
 * both message and data set to null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.fragment.app.FragmentActivity

import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

@Suppress("FunctionName")
internal suspend fun schoolResourcesViewEffect(
    state: TeachingResourcesState,
    activity: FragmentActivity,
    model: SchoolResourcesViewModel
) {
    state.message?.let {
        SnackBarUtil.showMessage((activity as TeacherDashboardActivity).coordinatorLayout(), it)
        // Clear the shown message so it is not displayed again
        model.setState(model.uiState.copy(message = null, data = null))
    }
}
