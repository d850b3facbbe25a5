/*
 * Writes each new query string into the shared state, where anything observing that state can read
 * it.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState

class MyResourcesViewSearchQuery(private val state: MutableState<String>) {
    operator fun invoke(it: String) {
        state.value = it
    }
}
