/*
 * Writes each new search text straight into the shared query state, replacing the previous value.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

class QueryStateSetter(
    private val queryState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        queryState.value = it
    }
}
