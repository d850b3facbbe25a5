package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

/**
 * Passes the current resources type to the click callback
 */
fun queryValueClick(
    resourcesType: MutableState<String>,
    onClick: (String) -> Unit
): () -> Unit = {
    onClick(resourcesType.value)
}
