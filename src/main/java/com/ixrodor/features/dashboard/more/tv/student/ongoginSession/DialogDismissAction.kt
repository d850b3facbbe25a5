/*
 * Dismiss callback that writes false to the shared visibility state, hiding the dialog.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.runtime.MutableState

private class DialogDismissAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
