/*
 * Reads a folder from the paging items by list position, mapping positions 0 and 1 both to index 0
 * and every later position p to p − 1.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import kotlin.jvm.internal.Lambda

internal class PagingItemAccessor(
    private val items: LazyPagingItems<ResourcesFolder>
) : Lambda<ResourcesFolder?>(1), Function1<Int, ResourcesFolder?> {
    override fun invoke(p1: Int): ResourcesFolder? {
        // Every index except the first is shifted back by one
        val index = if (p1 != 0) p1 - 1 else p1
        // Example: positions 0, 1 and 4 pass indices 0, 0 and 3.
        return items.b(index)
    }
}
