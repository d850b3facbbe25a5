/*
 * Reloads the pager with the stored filter, page and size but an empty query, raising the
 * refreshing flag while it runs.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun GlobalResourcesViewModel.getSwipeToRefresh() {
    viewModelScope.launch {
        isRefreshing.value = true
        getGlobalResourcesPager(
            filter = filter,
            page = page,
            pageSize = pageSize,
            query = ""
        )
        // The reload only launches a job and returns at once, so this short pause keeps the
        // refresh indicator visible.
        delay(100)
        isRefreshing.value = false
    }
}
