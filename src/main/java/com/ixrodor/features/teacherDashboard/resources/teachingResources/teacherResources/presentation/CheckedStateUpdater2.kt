/*
 * Boolean callback that copies every received value into the shared checked state, replacing
 * whatever it held before.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState

internal class CheckedStateUpdater2(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        checkedState.value = it
    }
}
