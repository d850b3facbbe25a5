/*
 * Handles a pull to refresh: it clears the search text, sets the model's loading flag, reloads
 * resources with an empty query using the model's current type, page and page size, then clears
 * the flag.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState

private class PullRefreshAction(
    private val model: MyResourcesViewModel,
    private val searchQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
        model.isLoading.value = true
        model.loadResources(
            model.resourceType, model.page, model.pageSize, ""
        )
        model.isLoading.value = false
    }
}
