/*
 * Shows the item-downloaded snackbar through the given host each time the Boolean state becomes
 * true.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.ixrodor.R
import com.ixrodor.extensions.getStringResource

@Composable
fun ShowMessageSnackbar(
    snackbarHostState: SnackbarHostState,
    activity: FragmentActivity?,
    state: MutableState<Boolean>
) {
    // Any change of the flag restarts the effect, and that cancels a showSnackbar still suspended
    // from the earlier run.
    LaunchedEffect(key1 = state.value) {
        if (state.value) {
            snackbarHostState.showSnackbar(
                message = activity.getStringResource(R.string.item_downloaded, null)
            )
        }
    }
}
