/*
 * Runs as a suspending effect over one TeachingResourcesState. When that state holds an error, it
 * shows the error in a snackbar and then writes back a copy with both error and message cleared.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil
import kotlinx.coroutines.CoroutineScope

class SchoolResourcesViewEffect(
    private val state: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val model: SchoolResourcesViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.error != null) {
            // The activity must be a TeacherDashboardActivity, or this cast throws.
            SnackBarUtil.showErrorSnackBar(
                (activity as TeacherDashboardActivity).coordinatorLayout,
                state.error,
            )
            // With both fields cleared, a later state no longer triggers this snackbar.
            model.setState(state.copy(message = null, error = null))
        }
    }
}
