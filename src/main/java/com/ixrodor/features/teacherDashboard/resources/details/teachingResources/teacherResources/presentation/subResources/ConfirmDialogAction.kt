/*
 * Callback that sets a dialog's shared visibility state to true and then runs the confirm callback
 * it was given.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState

internal class ConfirmDialogAction(
    private val isDialogVisibleState: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        isDialogVisibleState.value = true
        onConfirm()
    }
}
