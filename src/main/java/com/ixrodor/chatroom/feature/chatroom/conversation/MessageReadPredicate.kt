/*
 * Matches messages of type "new_message". Each call also sets the room's unread count to 0, so an
 * empty list leaves the count unchanged.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

internal class MessageReadPredicate(
    private val chatRoom: GetChatRoomsOfUserPojo?,
) : (Message) -> Boolean {
    override fun invoke(message: Message): Boolean {
        chatRoom?.unreadCount = 0
        return message.messageType == "new_message"
    }
}
