/*
 * Adds a list item that, when composed, shows the paging append error's message in a snackbar on
 * the dashboard's coordinator layout; the item itself draws nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.utils.SnackBarUtil

fun LazyListScope.SubResourcesErrorItem(activity: FragmentActivity, pagingItems: LazyPagingItems<ResourcesFolder>) {
    item {
        // Requires the activity to be a TeacherDashboardActivity; any other FragmentActivity makes
        // this cast throw.
        val coordinatorLayout = (activity as TeacherDashboardActivity).coordinatorLayout
        // Add this item only while the append state is LoadState.Error, otherwise this cast
        // throws.
        val error = pagingItems.loadState.append as LoadState.Error
        // A null error message is shown as the text "null" because of toString.
        SnackBarUtil.showErrorSnackBar(coordinatorLayout, error.error.message.toString())
    }
}
