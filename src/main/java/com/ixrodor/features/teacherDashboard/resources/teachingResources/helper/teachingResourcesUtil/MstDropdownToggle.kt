/*
 * Flips expandedState on each call when enabled is true, ignoring the Boolean it receives. With
 * enabled false or null the state is left as it is.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState

class MstDropdownToggle(private val expandedState: MutableState<Boolean>, private val enabled: Boolean?) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (enabled == true) {
            expandedState.value = !expandedState.isDropdownExpanded()
        }
    }
}
