package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

/**
 * Deletes the folder through the view model and then reports false to the callback
 */
fun deleteFolder(
    viewModel: SchoolResourcesViewModel,
    query: String,
    folderId: Int,
    activity: FragmentActivity,
    onLoadingChange: (Boolean) -> Unit,
    resourcesTypeState: MutableState<String>
): () -> Unit = {
    viewModel.getDeleteFolder(query.lowercase(), folderId, resourcesTypeState.value, activity)
    onLoadingChange(false)
}
