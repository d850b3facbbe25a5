/*
 * Suspends while the pager animates to the given page, landing with zero page offset.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class PagerScrollAction(
    private val pagerState: com.google.accompanist.pager.PagerState,
    private val page: Int
) {
    suspend fun invokeSuspend() {
        pagerState.animateScrollToPage(page, 0f)
    }
}
