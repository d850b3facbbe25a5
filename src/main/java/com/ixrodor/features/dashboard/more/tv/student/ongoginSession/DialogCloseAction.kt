/*
 * Callable that hides a dialog by setting the shared visibility state to false.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.runtime.MutableState

private class DialogCloseAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
