/*
 * While rearrange mode is on, shows a snackbar telling the user how to leave it, using the
 * activity's locale-aware string lookup. It does nothing when the flag is false, and it suspends
 * until the snackbar is dismissed.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

suspend fun showRearrangeHint(
    snackbarHostState: SnackbarHostState,
    activity: FragmentActivity,
    isRearrangeMode: MutableState<Boolean>
) {
    if (isRearrangeMode.value) {
        snackbarHostState.showSnackbar(
            message = activity.getStringForLocale(R.string.clickTheTopRightIconToExitRearrangeMode, null)
        )
    }
}
