/*
 * Shows the pending success message from the given state as a snackbar, then clears message and
 * error on the view model so it is not shown again.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil

class SchoolResourcesViewEffect(
    private val state: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val viewModel: SchoolResourcesViewModel,
) {
    suspend operator fun invoke() {
        state.message?.let {
            SnackBarUtil.showSuccessSnackBar(
                layout = (activity as TeacherDashboardActivity).coordinatorLayout,
                message = it,
            )
            // Copies from the view model's current state rather than the passed state, so other
            // fields set since then are kept.
            viewModel.setState(viewModel.getState().copy(message = null, error = null))
        }
    }
}
