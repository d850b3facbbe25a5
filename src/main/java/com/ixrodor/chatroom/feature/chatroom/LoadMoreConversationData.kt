package com.ixrodor.chatroom.feature.chatroom

/**
 * This method loads the next page of conversations
 */
internal suspend fun ChatroomFragment.loadMoreConversationData(
) {
    // Pre-increment so the page after the last requested one is fetched.
    ++ignoreOffset
    presenter?.loadChatRoomsPage(1.toString(),ignoreOffset)
    isRefreshing = false
}//Method ends
