/*
 * Writes each string it receives into queryState, replacing the previous value; an empty string is
 * stored as is.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState

class MyResourcesViewQueryChange(
    private val queryState: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        queryState.value = it
    }

}
