/*
 * Callback that sets the given state to true and then calls the wrapped function.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState

internal class ConfirmDownloadAction(
    private val state: MutableState<Boolean>,
    private val function: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Set before the call, so the function and any observer already see true.
        state.value = true
        function()
    }
}
