/*
 * Shows the paging append error in a snackbar on the dashboard activity's coordinator layout. It
 * emits no UI of its own and acts only as a side effect of being composed.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.utils.SnackBarUtil

internal class PagingErrorItem(
    private val activity: FragmentActivity,
    private val pagingItems: LazyPagingItems<ResourcesFolder>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        // Both casts are preconditions. The activity must be a TeacherDashboardActivity and the
        // append load state must be LoadState.Error, or composition throws ClassCastException.
        val coordinatorLayout = (activity as TeacherDashboardActivity).coordinatorLayout
        val error = pagingItems.loadState.append as LoadState.Error
        // Keyed on the error object, so the snackbar is shown once for each new error and not on
        // every recomposition.
        LaunchedEffect(error) {
            SnackBarUtil.showErrorSnackBar(coordinatorLayout, error.error.message.toString())
        }
    }
}
