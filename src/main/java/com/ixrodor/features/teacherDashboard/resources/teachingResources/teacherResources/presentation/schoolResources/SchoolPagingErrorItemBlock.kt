/*
 * Shows an error snackbar for a failed page append when the list footer composes, at most once per
 * error object. The last shown error sits in the companion, so it outlives the fresh block built
 * on each composition and is shared by every instance.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil
import kotlin.jvm.functions.Function3

class SchoolPagingErrorItemBlock(
    private val activity: FragmentActivity,
    private val pagingItems: LazyPagingItems<*>,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        val coordinatorLayout = (activity as TeacherDashboardActivity).coordinatorLayout
        // Only valid while append is an Error; the column block calls this only from that branch,
        // otherwise the cast throws.
        val error = pagingItems.loadState.append as LoadState.Error
        // Compared by identity, so a retry that fails with a new Throwable is shown even if its
        // message matches the last one.
        if (error.error === shownError) return
        shownError = error.error
        SnackBarUtil.showErrorSnackBar(
            coordinatorLayout,
            error.error.message.toString(),
        )
    }

    private companion object {
        // Kept across blocks: the list builds a new block each time the footer item composes.
        var shownError: Throwable? = null
    }
}
