package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListState

/**
 * Total item count of the lazy list.
 */
internal class TotalItemCount(
    private val listState: LazyListState
) : () -> Int {
    /**
     * This includes the trailing loading item, so it is one more than the member count.
     */
    override fun invoke(): Int {
        return listState.layoutInfo.totalItemsCount
    }
}
