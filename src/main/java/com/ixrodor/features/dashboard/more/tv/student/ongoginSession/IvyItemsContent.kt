/*
 * Renders the triple at the given index as a full-width card, showing its icon and title. Clicking
 * the card passes the triple's value to onItemClick. The index must lie within items, or the
 * lookup throws.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.IvyItemsContent(
    index: Int,
    items: List<Triple<Int, String, String>>,
    onItemClick: (String) -> Unit
) {
    val (bookIcon, title, value) = items[index]
    CardItemView(
        modifier = Modifier
            .fillMaxWidth(),
        iconRes = bookIcon,
        text = title,
        onClick = IvyCardViewItemClick(value, onItemClick)
    )
}
