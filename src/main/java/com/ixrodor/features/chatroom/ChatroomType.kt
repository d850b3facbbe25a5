package com.ixrodor.features.chatroom

/**
 * The two sections of the chat room list: channels and direct conversations.
 */
enum class ChatroomType {
    CHANNEL,
    CONVERSATION
}
