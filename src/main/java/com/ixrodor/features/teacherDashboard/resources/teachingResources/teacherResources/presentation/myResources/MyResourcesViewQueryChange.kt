/*
 * Passes the query state's current value to the callback, reading it at call time rather than at
 * construction.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState

class MyResourcesViewQueryChange(
    private val onQueryChanged: (String) -> Unit,
    private val queryState: MutableState<String>
) {
    operator fun invoke() = with(this) {
        onQueryChanged(queryState.value)
    }
}
