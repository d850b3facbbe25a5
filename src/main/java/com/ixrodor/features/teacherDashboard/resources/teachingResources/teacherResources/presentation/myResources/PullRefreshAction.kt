/*
 * Clears the search text, then refetches resources with an empty query at the view model's current
 * type, page and page size, setting isLoading true before and false after.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState

class PullRefreshAction(private val viewModel: MyResourcesViewModel, private val searchState: MutableState<String>) : Function0<Unit> {
  override fun invoke() {
    searchState.value = ""
    viewModel.isLoading.value = true
    viewModel.fetchMyResources(
        resourceType = viewModel.resourceType,
        page = viewModel.page,
        pageSize = viewModel.pageSize,
        query = "",
    )
    viewModel.isLoading.value = false
  }
}
