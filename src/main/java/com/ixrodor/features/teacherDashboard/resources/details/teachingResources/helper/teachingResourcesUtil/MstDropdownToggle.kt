/*
 * Ignores the Boolean it is given and flips expandedState itself, but only when isDropdownEnabled
 * is exactly true; false or null leave the state unchanged.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState

class MstDropdownToggle(
    private val expandedState: MutableState<Boolean>,
    private val isDropdownEnabled: Boolean?
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (isDropdownEnabled == true) {
            expandedState.value = !expandedState.value
        }
    }
}
