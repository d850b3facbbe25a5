/*
 * Callback that hides a dialog by setting its shared visibility state to false, and does nothing
 * else.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val isDialogVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDialogVisibleState.value = false
    }
}
