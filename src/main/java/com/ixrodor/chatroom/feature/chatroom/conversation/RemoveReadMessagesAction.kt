/*
 * When called with true, removes every "new_message" entry from the snapshot list and, through the
 * predicate, zeroes the room's unread count. When called with false, it changes nothing.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

internal class RemoveReadMessagesAction(
    private val messages: SnapshotStateList<Message>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
) : (Boolean) -> Unit {
    override fun invoke(remove: Boolean) {
        if (remove) {
            messages.removeIf(MessageReadPredicate(chatRoom)::invoke)
        }
    }
}
