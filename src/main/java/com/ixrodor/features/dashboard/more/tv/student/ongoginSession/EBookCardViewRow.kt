/*
 * Emits one full-width card per triple into a flow row. Each triple holds an icon resource, a
 * title and a value, in that order. Clicking a card hands its value to onItemClick.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun FlowRowScope.EBookCardViewRow(
    items: List<Triple<Int, String, String>>,
    onItemClick: (String) -> Unit
) {
    repeat(items.size) { index ->
        val (bookIcon, title, value) = items[index]

        // A fresh EBookCardViewItemClick captures this item's value, so every card reports its own
        // value rather than the loop's last one.
        CardItemView(
            modifier = Modifier
                .fillMaxWidth(),
            iconRes = bookIcon,
            text = title,
            onClick = EBookCardViewItemClick(value, onItemClick)
        )
    }
}
