/*
 * Shows a generic error snack bar in the host activity's coordinator layout, but only while the
 * given state is true.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.ixrodor.R
import com.ixrodor.extensions.getStringResource
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil

internal suspend fun showErrorSnackBar(
    fragment: TeachingResourcesFragment,
    hostActivity: FragmentActivity,
    state: MutableState<Boolean>
) {
    if (state.value) {
        // The cast requires the fragment to be attached to a TeacherDashboardActivity; any other
        // host, or none, makes it throw.
        val activity = fragment.activity as TeacherDashboardActivity
        val snackBar = activity.getCoordinatorLayout()
        val message = hostActivity.getStringResource(R.string.something_went_wrong, null)
        // When there is no coordinator layout, nothing is shown and no error is raised.
        snackBar?.let {
            SnackBarUtil.createSnackBar(it, -1, message).j()
        }
    }
}
