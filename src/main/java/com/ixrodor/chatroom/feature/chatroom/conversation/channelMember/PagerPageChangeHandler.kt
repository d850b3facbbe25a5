/*
 * Reacts to a chosen page by starting an animated pager scroll to it and storing it as the
 * selected page.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import kotlinx.coroutines.launch

class PagerPageChangeHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val pagerState: com.google.accompanist.pager.PagerState,
    private val selectedPage: androidx.compose.runtime.MutableState<Int?>
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            PagerScrollAction(pagerState, page).invokeSuspend()
        }
        // Set at once, without waiting for the launched scroll to end.
        selectedPage.value = page
    }
}
