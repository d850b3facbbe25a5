/*
 * Maps a list position to a folder in the paging items, shifting every position after the first
 * down by one.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

/**
 * Paging item lookup with index offset
 */
private class PagingItemLookup(
    private val items: LazyPagingItems<ResourcesFolder>,
) : (Int) -> ResourcesFolder? {
    /**
     * Invoke method with modified index
     */
    override fun invoke(index: Int): ResourcesFolder? {
        // For example, 0 and 1 both read paging item 0, while 3 reads item 2.
        val pagingIndex = if (index == 0) index else index - 1
        return items[pagingIndex]
    }
}
