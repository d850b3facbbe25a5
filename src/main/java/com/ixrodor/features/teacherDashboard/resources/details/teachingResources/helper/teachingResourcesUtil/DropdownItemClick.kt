/*
 * Handles a click on one menu entry by closing the menu first and then passing that entry's string
 * to onItemSelected.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState

class DropdownItemClick(
    private val onItemSelected: (String) -> Unit,
    private val item: String,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        onItemSelected(item)
    }
}
