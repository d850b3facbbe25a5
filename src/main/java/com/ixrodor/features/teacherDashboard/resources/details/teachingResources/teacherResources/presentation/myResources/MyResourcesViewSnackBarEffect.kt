/*
 * Suspend block that shows the pending snackBarMessage from the given state through
 * SnackBarUtil.showSnackBar on the dashboard activity's snack bar view. It then clears both
 * snackBarMessage and message in the view model. When snackBarMessage is null it does nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil
import kotlinx.coroutines.CoroutineScope

class MyResourcesViewSnackBarEffect(
    private val state: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val viewModel: MyResourcesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.snackBarMessage?.let {
            SnackBarUtil.showSnackBar(
                (activity as TeacherDashboardActivity).snackBarView(),
                it
            )
            // The copy starts from the view model's current UI state, so fields changed since this
            // state was captured are kept, and only the two message fields are reset to null.
            viewModel.setUiState(viewModel.getUiState().copy(snackBarMessage = null, message = null))

        }
    }

}
