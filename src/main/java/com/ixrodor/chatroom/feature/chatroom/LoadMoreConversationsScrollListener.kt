/*
 * Requests the next page of conversations when the list stops scrolling at its bottom, more pages
 * exist and no refresh is running.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class LoadMoreConversationsScrollListener(private val fragment: ChatroomFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (fragment.hasMoreConversations &&
            !recyclerView.canScrollVertically(130) &&
            recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            !fragment.isRefreshing
        ) {
            // Set first so repeated idle events cannot launch duplicate loads.
            fragment.isRefreshing = true
            fragment.mainScope.launch {
                fragment.loadMoreConversationData()
            }
        }
    }
}
