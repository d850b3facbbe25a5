/*
 * Fetches the next chat-room page: it advances the fragment's conversation offset, asks the
 * presenter for that page, then clears the refreshing flag.
 */
package com.ixrodor.chatroom.feature.chatroom

/**
 * Named class for loading more data (pagination)
 */
class LoadMoreDataAction(private val fragment: ChatroomFragment) {
    
    suspend fun execute() {
        fragment.conversationOffset += 1
        fragment.presenter?.loadChatRoomsPage(
            2.toString(),
            fragment.conversationOffset
        )
        fragment.isRefreshing = false
    }
}
