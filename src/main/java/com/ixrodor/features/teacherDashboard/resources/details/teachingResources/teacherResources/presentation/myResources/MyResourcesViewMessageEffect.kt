/*
 * Suspend block that shows the pending message from the given state as a message snack bar on the
 * dashboard activity. It then clears both message fields in the view model's UI state. When the
 * message is null it shows nothing and leaves the state untouched.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.utils.SnackBarUtil
import kotlinx.coroutines.CoroutineScope

class MyResourcesViewMessageEffect(
    private val state: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val viewModel: MyResourcesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.message?.let {
            // The activity must be a TeacherDashboardActivity, or this cast throws a
            // ClassCastException.
            SnackBarUtil.showMessageSnackBar(
                (activity as TeacherDashboardActivity).snackBarView(),
                it,
                true
            )
            // Copying the current UI state from getUiState keeps the other fields as they are now,
            // not as they were in the captured state.
            viewModel.setUiState(viewModel.getUiState().copy(snackBarMessage = null, message = null))
        }
    }

}
