/*
 * Maps a list position to a paged folder. Position 0 and position 1 both give the first item, and
 * position n above 1 gives item n - 1. A null result comes from LazyPagingItems, for example for a
 * placeholder.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

internal class PagingItemGetter(
    private val items: LazyPagingItems<ResourcesFolder>
) : (Int) -> ResourcesFolder? {
    override operator fun invoke(index: Int): ResourcesFolder? {
        // Every index but 0 is shifted back by one
        return if (index != 0) items[index - 1] else items[index]
    }
}
