/*
 * Handles pull to refresh by clearing the search text. It then reloads school resources using the
 * view model's current type, page and page size, with an empty query.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

class PullRefreshLambda(
    private val viewModel: SchoolResourcesViewModel,
    private val queryState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        queryState.value = ""
        viewModel.isLoading.value = true
        viewModel.loadSchoolResources(
            viewModel.resourceType,
            viewModel.page,
            viewModel.pageSize,
            "",
        )
        viewModel.isLoading.value = false
    }
}
