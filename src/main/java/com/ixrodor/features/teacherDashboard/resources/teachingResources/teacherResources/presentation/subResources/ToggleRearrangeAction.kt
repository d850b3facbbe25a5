/*
 * A reusable no-argument callback that flips the shared rearrange flag each time it is invoked,
 * for example from false to true.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState

class ToggleRearrangeAction(
    private val isRearrangeModeState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRearrangeModeState.value = !isRearrangeModeState.value
    }
}
