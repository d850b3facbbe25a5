/*
 * Unpacks a triple, ignores its first element, and opens the conversation for the room id and
 * chat-room data it carries.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

/**
 * Named class for handling conversation opening
 */
class OpenConversationListener(private val fragment: ChatroomFragment) : (Triple<*, String, GetChatRoomsOfUserPojo>) -> Unit {
    
    override fun invoke(triple: Triple<*, String, GetChatRoomsOfUserPojo>) {
        val (_, roomId, pojo) = triple
        fragment.openConversation(roomId, pojo)
    }
}
