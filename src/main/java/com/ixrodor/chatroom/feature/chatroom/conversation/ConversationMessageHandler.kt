/*
 * Handles an incoming socket message event by parsing the first argument as JSON into a Message
 * and acting only on messages for this chat room. Such a message is marked delivered, an
 * unread-count refresh is requested, and the message is merged into the shared list that the
 * conversation UI observes.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.gson.Gson
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.isNotEmpty

import org.json.JSONObject

internal class ConversationMessageHandler(
    private val messageList: SnapshotStateList<Message>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
) : (Array<out Any?>) -> Unit {
    override operator fun invoke(args: Array<out Any?>) {
        // Expects at least one argument, and the first must be a JSONObject; otherwise the index
        // or the cast throws.
        val data = args[0] as JSONObject
        val message = Gson().fromJson(data.toString(), Message::class.java) as Message
        // With a null chat room, this matches only when the message's channelId is also null.
        if (message.channelId == chatRoom?.id) {
            message.status = "Delivered"
            ChatHelper.requestUnreadCount()
            // Entries whose messageType is "new_message" are dropped on every call, before the
            // incoming message is placed.
            messageList.removeIf { NewMessageFilter(it) }
            // Messages with files skip the "Sent" replacement and always go to the front.
            if (message.files.isNullOrEmpty()) {
                if (messageList.size == 0) {
                    messageList.add(message)
                } else {
                    val filteredList = mutableListOf<Message>()
                    messageList.forEach { msg ->
                        if (msg.status == "Sent" && msg.userId == message.userId) {
                            filteredList.add(msg)
                        }
                    }
                    // When the sender has a message still "Sent", the oldest of those entries is
                    // overwritten rather than kept. Otherwise the message goes in front, since
                    // index 0 holds the newest entry.
                    if (!filteredList.isEmpty()) {
                        messageList[messageList.lastIndexOf(filteredList.last())] = message
                    } else {
                        messageList.add(0, message)
                    }
                }
            } else {
                messageList.add(0, message)
            }
        }
    }
}
