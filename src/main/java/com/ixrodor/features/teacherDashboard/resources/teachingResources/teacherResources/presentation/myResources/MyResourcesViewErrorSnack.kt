/*
 * When the state holds a message, shows it in an error snackbar on the dashboard activity's
 * coordinator layout. It then clears both message and error from the view model's UI state.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

class MyResourcesViewErrorSnack(
    private val state: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val viewModel: MyResourcesViewModel
) {
    suspend operator fun invoke() = with(this) {
        // The activity must be a TeacherDashboardActivity, or the cast throws. A null message
        // skips both the snackbar and the reset.
        state.message?.let { message ->
            SnackBarUtil.showErrorSnackBar(
                (activity as TeacherDashboardActivity).coordinatorLayout,
                message
            )
            viewModel.uiState = viewModel.uiState.copy(
                message = null,
                error = null
            )
        }
    }
}
