/*
 * Exposes paging items as a lookup from a list position to a nullable folder.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class SchoolPagingItemAt(
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
) : (Int) -> ResourcesFolder? {
    override fun invoke(index: Int): ResourcesFolder? {
        // Every index except the first is shifted back by one
        val index = if (index == 0) index else index - 1
        // Positions 0 and 1 both read item 0, and position 3 reads item 2; an item that has not
        // loaded yet comes back as null.
        return pagingItems[index]
    }
}
