/*
 * Adds one lazy item per triple. With a null key, items are identified by their position. Each
 * item's content type comes from IvyItemsContentType, and its card comes from IvyItemsContent.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.foundation.lazy.LazyListScope

private fun LazyListScope.IvyCardViewLazyList(
    items: List<Triple<Int, String, String>>,
    onItemClick: (String) -> Unit
) {
    items(
        count = items.size,
        key = null,
        contentType = IvyItemsContentType(items)
    ) { itemIndex ->
        IvyItemsContent(
            index = itemIndex,
            items = items,
            onItemClick = onItemClick
        )
    }
}
