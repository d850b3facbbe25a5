/*
 * String callback that saves the given name, sets the dialog flag to true and then runs
 * onComplete; writing the name first means it is ready before the dialog flag changes.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState

internal class SelectNameAndShow4(
    private val onComplete: () -> Unit,
    private val selectedName: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedName.value = it
        showDialog.value = true
        onComplete()
    }
}
