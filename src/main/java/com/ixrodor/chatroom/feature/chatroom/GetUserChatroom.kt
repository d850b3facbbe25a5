/*
 * Resets paging state, requests chat room pages zero and one, then starts both later offsets at
 * one.
 */
package com.ixrodor.chatroom.feature.chatroom

internal suspend fun ChatroomFragment.getUserChatroom() {
    hasMoreChannels = true
    hasMoreConversations = true
    channelOffset = 0
    presenter?.loadChatRoomsPage("", 0)
    channelOffset++
    presenter?.loadChatRoomsPage("", channelOffset)
    conversationOffset = channelOffset
    ignoreOffset = conversationOffset
}
