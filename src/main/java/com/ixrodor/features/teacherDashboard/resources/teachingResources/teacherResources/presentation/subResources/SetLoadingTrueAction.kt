/*
 * Marks the shared loading state true before running onDone, so onDone and anything it starts
 * already see loading set.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState

/**
 * Sets a loading flag, then runs [onDone].
 *
 */

internal class SetLoadingTrueAction(
    private val isLoadingState: MutableState<Boolean>,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        isLoadingState.value = true
        onDone()
    }
}
