/*
 * Pagination test that ChannelMemberScreen wraps in derivedStateOf. It returns true when no load
 * is running, more pages are expected and the first visible item lies within six items of the end.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal class ShouldStartPaginateLambda(
    val listState: LazyListState,
    val loadingState: MutableState<Boolean>,
    val hasMoreState: MutableState<Boolean>,
) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        // The list position is only read while a further page can be loaded
        if (loadingState.value || !hasMoreState.value) return false

        val totalItemCount = listState.layoutInfo.totalItemsCount
        val firstVisibleItemOffset =
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
        // Example: 20 items with item 14 first on screen gives 14 >= 14, which is true; an empty
        // layout gives -1 >= -6, also true.
        val reachedBottom: Boolean =
            firstVisibleItemOffset >= totalItemCount - 6

        return reachedBottom
    }
}
