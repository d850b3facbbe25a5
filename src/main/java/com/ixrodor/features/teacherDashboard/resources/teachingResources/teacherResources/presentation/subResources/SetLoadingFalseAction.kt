/*
 * Wraps a single write of false to the shared loading state in a () -> Unit so it can be handed
 * over as a callback.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState

/**
 * Clears a loading flag.
 *
 */

internal class SetLoadingFalseAction(
    private val isLoadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLoadingState.value = false
    }
}
