/*
 * Handles a confirmed message delete. It closes the dialog, sends a deleteMessage request over the
 * socket for the selected message, and registers a listener for deletedMessage replies that
 * removes the matching message from the shared list. The dialog flag and the list are Compose
 * state, so both changes recompose the screen.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject

internal class DeleteMessageLambda(
    private val deleteDialogState: MutableState<Boolean>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val userDetails: GetUserChatDetailsPojo?,
    private val selectedMessageId: MutableState<String?>,
    private val isGroupState: State<Boolean>,
    private val messages: SnapshotStateList<Message>,
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, so any call performs the delete.
     */
    override fun invoke(p1: Boolean) {
        deleteDialogState.value = false
        val jsonObject = JSONObject()
        // Group chats are addressed by displayChannelName and direct chats by name. A null
        // chatRoom yields a null room.
        val socketChannelId =
                if (isGroupState.value) chatRoom?.displayChannelName
                else chatRoom?.name
        jsonObject.put("userRoom", socketChannelId)
        jsonObject.put("userId", userDetails?.userId)
        jsonObject.put("messageId", selectedMessageId.value)
        jsonObject.put("channelId", chatRoom?.id ?: null)
        SocketManager.emitData("deleteMessage", jsonObject)
        SocketManagerWrapper.listenForEvent("deletedMessage") { data ->
            val deletedMessageData = data as Array<*>
            val deletedMessageObject = deletedMessageData[0] as JSONObject
            val deletedMessageId = deletedMessageObject.getString("id")
            // The id comes from the first element of the event payload, not from
            // selectedMessageId, so each deletedMessage event removes its own message. An id not
            // in the list leaves it unchanged.
            messages.removeIf { it.id == deletedMessageId }
        }
    }
}
