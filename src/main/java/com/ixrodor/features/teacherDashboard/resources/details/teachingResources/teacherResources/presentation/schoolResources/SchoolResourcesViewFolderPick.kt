package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

/**
 * Passes the picked folder on together with the current resources type
 */
fun folderPick(
    resourcesType: MutableState<String>,
    onFolderPick: (ResourcesFolder?, String) -> Unit
): (ResourcesFolder?) -> Unit = { folder ->
    onFolderPick(folder, resourcesType.value)
}
