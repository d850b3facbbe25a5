package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

/**
 * Maps a list position to a paging item. For example, position 3 reads item 2, while positions 0
 * and 1 both read item 0.
 */
class PagingItemLambda(
    private val pagingItems: LazyPagingItems<ResourcesFolder>
) : (Int) -> ResourcesFolder? {
    // Shifts the index back by one, keeping index 0 on the first item
    override fun invoke(index: Int): ResourcesFolder? =
        pagingItems[if (index != 0) index - 1 else index]
}
