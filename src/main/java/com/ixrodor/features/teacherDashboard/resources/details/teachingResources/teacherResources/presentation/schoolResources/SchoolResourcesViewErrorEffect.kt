package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity

import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

/**
 * Effect that will be triggered when ui state from viewModel changes
 */
@Composable
fun SchoolResourcesViewErrorEffect(
    uiState: TeachingResourcesState,
    activity: FragmentActivity,
    viewModel: SchoolResourcesViewModel
) {
    // Keyed on the whole state, so every new state restarts this; after clearing, the rerun finds
    // no error and shows nothing again.
    LaunchedEffect(uiState) {
        uiState.error?.let {
            // The activity must be a TeacherDashboardActivity, otherwise this cast throws.
            SnackBarUtil.showSnackBar((activity as TeacherDashboardActivity).snackBarAnchor(), it)
            // Clears the shown error together with the message before it
            viewModel.uiState = viewModel.uiState.copy(message = null, error = null)
        }
    }
}
