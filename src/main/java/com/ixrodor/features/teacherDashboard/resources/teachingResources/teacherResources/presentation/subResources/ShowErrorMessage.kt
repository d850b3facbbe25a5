/*
 * When the state holds an error, shows it in an error snackbar on the hosting
 * TeacherDashboardActivity's coordinator layout. It then clears both error and message in the view
 * model so the same error is not shown again. A null error does nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

suspend fun showErrorMessage(
    state: TeachingResourcesState,
    fragment: SubfolderResourcesFragment,
    viewModel: SubFolderResourcesViewModel
) {
    state.error?.let {
        // The cast only works when the fragment is hosted by a TeacherDashboardActivity.
        val result = (fragment.activity as TeacherDashboardActivity)
        SnackBarUtil.showErrorSnackBar(
            result.coordinatorLayout,
            it
        )
        viewModel.updateState(
            viewModel.currentState().copy(message = null, error = null)
        )
    }
}
