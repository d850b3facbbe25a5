/*
 * Returns the index of the first item currently laid out as visible in the lazy list, or null when
 * no item is visible.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemIndex(
    private val lazyListState: LazyListState,
) : Function0<Int?> {
    override fun invoke(): Int? {
        return lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
    }
}
