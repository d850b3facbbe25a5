/*
 * When the state holds a message, shows it in a success snackbar on the hosting
 * TeacherDashboardActivity's coordinator layout. It then clears both message and error in the view
 * model, so the snackbar appears once per message. A null message does nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

suspend fun showSuccessMessage(
    state: TeachingResourcesState,
    fragment: SubfolderResourcesFragment,
    viewModel: SubFolderResourcesViewModel
) {
    state.message?.let {
        // The cast only works when the fragment is hosted by a TeacherDashboardActivity.
        val result = (fragment.activity as TeacherDashboardActivity)
        SnackBarUtil.showSuccessSnackBar(
            result.coordinatorLayout,
            it
        )
        viewModel.updateState(
            viewModel.currentState().copy(message = null, error = null)
        )
    }
}
