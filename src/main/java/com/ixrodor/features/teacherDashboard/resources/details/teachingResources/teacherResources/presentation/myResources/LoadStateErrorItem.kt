/*
 * Shows a snackbar for an append failure of the paged files list when its error row is composed.
 * The caller configures it through the operator invoke with the activity and paging items, then
 * uses it as item content. The last reported Throwable is kept on the instance so that the same
 * error is not shown twice.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil

internal class LoadStateErrorItem : @Composable

    LazyItemScope.() -> Unit {
    private lateinit var activity: FragmentActivity
    private lateinit var pagingItems: LazyPagingItems<Files>
    // Compared by identity; it lasts only as long as this instance.
    private var shownError: Throwable? = null

    operator fun invoke(
        activity: FragmentActivity,
        pagingItems: LazyPagingItems<Files>
    ): LoadStateErrorItem {
        when (activity) {
            activity -> this.activity = activity
        }
        when (pagingItems) {
            pagingItems -> this.pagingItems = pagingItems
        }
        return this
    }

    @Composable
    override fun invoke(
        p1: LazyItemScope
    ) {
        with(p1) {
            // Assumes the item is emitted only while append is LoadState.Error; any other state
            // makes this cast throw ClassCastException.
            val error = (pagingItems.loadState.append as LoadState.Error).error
            LaunchedEffect(error) {
                // The effect runs again whenever the item re-enters composition, so this identity
                // check stops a repeat snackbar for the same Throwable.
                if (error !== shownError) {
                    shownError = error
                    // The activity must be a TeacherDashboardActivity or this cast throws. A null
                    // message becomes the text "null" through toString.
                    SnackBarUtil.showSnackBar(
                        (activity as TeacherDashboardActivity).getCoordinatorLayout(),
                        error.message.toString()
                    )
                }
            }
        }
    }
}
