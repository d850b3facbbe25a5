package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

/**
 * Pull to refresh: clears the query and reloads the resources
 */
fun refresh(
    queryState: MutableState<String>,
    viewModel: SchoolResourcesViewModel
): () -> Unit = {
    queryState.value = ""
    viewModel.isLoading.value = true
    viewModel.refreshResources(
        resourceType = viewModel.resourceType,
        page = viewModel.page,
        pageSize = viewModel.pageSize,
        searchQuery = ""
    )
    viewModel.isLoading.value = false
}
