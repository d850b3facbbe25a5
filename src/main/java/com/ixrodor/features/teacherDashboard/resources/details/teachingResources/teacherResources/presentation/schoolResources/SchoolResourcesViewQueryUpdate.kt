package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

/**
 * Writes the typed search text into the query state
 */
fun queryUpdate(queryState: MutableState<String>): (String) -> Unit = {
    queryState.value = it
}
