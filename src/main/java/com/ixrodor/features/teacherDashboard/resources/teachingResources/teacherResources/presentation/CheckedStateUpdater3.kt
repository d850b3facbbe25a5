/*
 * Boolean callback that stores each value it is given in the shared checked state for Compose
 * readers.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState

internal class CheckedStateUpdater3(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        checkedState.value = it
    }
}
