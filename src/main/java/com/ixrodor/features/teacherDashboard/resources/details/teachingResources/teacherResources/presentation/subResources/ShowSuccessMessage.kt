/*
 * Shows the state's success message as a success snackbar on the dashboard activity's view. It
 * then resets the view model state, so the message is not repeated. The cast requires a
 * TeacherDashboardActivity host.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

@Composable
fun ShowSuccessMessage(
    teachingState: TeachingResourcesState,
    fragment: SubfolderResourcesFragment,
    viewModel: SubFolderResourcesViewModel
) {
    // Resetting the message to null runs the effect again, and the null check makes that run do
    // nothing.
    LaunchedEffect(key1 = teachingState.successMessage) {
        if (teachingState.successMessage != null) {
            SnackBarUtil.showSuccessSnackBar(
                (fragment.activity as TeacherDashboardActivity).snackBarView,
                teachingState.successMessage
            )
            // Clearing both fields also drops any error message that is waiting to be shown.
            viewModel.state = viewModel.state.copy(errorMessage = null, successMessage = null)
        }
    }
}
