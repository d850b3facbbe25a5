/*
 * When the state holds an error, shows it in a status snackbar on the dashboard activity's
 * coordinator layout. It then clears both message and error from the view model's UI state.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

class MyResourcesViewAccessUrlSnack(
    private val state: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val viewModel: MyResourcesViewModel
) {
    suspend operator fun invoke() = with(this) {
        state.error?.let { error ->
            SnackBarUtil.showStatusSnackBar(
                (activity as TeacherDashboardActivity).coordinatorLayout,
                error,
                true
            )
            // Clearing both fields means a later run with the updated state finds nothing to show
            // again.
            viewModel.uiState = viewModel.uiState.copy(
                message = null,
                error = null
            )
        }
    }
}
