/*
 * Three-argument callback that copies a selected resource's name, url and flag into the fragment's
 * states, in that order.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState

internal class SetResourceValues(
    private val nameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : (String, String, Boolean) -> Unit {
    override fun invoke(name: String, url: String, confirmAction: Boolean) {
        nameState.value = name
        // In the fragment, a new non-empty url here starts the effect that calls showBottomSheet.
        urlState.value = url
        flagState.value = confirmAction
    }
}
