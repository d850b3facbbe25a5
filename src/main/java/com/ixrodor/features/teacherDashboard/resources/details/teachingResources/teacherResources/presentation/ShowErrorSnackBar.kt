/*
 * Reacts to a shared error flag on the teaching resources pager. The ShowErrorSnackBar function
 * object takes a page index: while the flag is false it animates the pager to that index, and
 * while it is true it shows an error snackbar on the dashboard activity. The suspend function
 * below shows a snackbar only when the flag is true.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.ixrodor.R
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ixrodor.extensions.getStringResource

@OptIn(ExperimentalFoundationApi::class)
class ShowErrorSnackBar(
    private val scope: CoroutineScope,
    private val fragment: TeachingResourcesFragment,
    private val activity: FragmentActivity,
    private val hasError: MutableState<Boolean>,
    private val pagerState: PagerState
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (!hasError.value) {
            scope.launch { scrollToPageOnError(pagerState, index) }
        } else {
            (fragment.activity as TeacherDashboardActivity).apply {
                SnackBarUtil.showErrorSnackBar(
                    snackBarView(),
                    activity.getStringCompat(R.string.somethingWrong, null)
                )
            }
        }
    }
}

internal suspend fun showErrorSnackBar(
    fragment: TeachingResourcesFragment,
    hostActivity: FragmentActivity,
    state: MutableState<Boolean>
) {
    if (state.value) {
        val activity = fragment.activity as TeacherDashboardActivity
        val snackBar = activity.getCoordinatorLayout()
        val message = hostActivity.getStringResource(R.string.something_went_wrong, null)
        // No snackbar is shown when the activity returns no coordinator layout.
        snackBar?.let {
            SnackBarUtil.createSnackBar(it, -1, message).j()
        }
    }
}
