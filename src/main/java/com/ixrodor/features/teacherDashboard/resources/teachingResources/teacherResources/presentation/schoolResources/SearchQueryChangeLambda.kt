/*
 * Forwards the search text held in the shared state to onQueryChanged, reading it at the moment of
 * invocation.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

class SearchQueryChangeLambda(
    private val queryState: MutableState<String>,
    private val onQueryChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onQueryChanged(queryState.value)
    }
}
