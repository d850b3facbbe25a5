/*
 * Does the same join-reply handling as JoinResultCallback: it stores the role from
 * "messageDetails", records "success" and marks the fragment joined. The difference is that it
 * builds a new JsonEventListener(1) to pass to the removal instead of taking the registered
 * listener as an argument.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.isNull

import org.json.JSONObject

internal class JoinedRoleCallback(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val roleState: MutableState<String?>,
    private val successState: MutableState<Boolean>,
    private val fragment: ConversationFragment
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        try {
            args as Array<*>
            if (args.isNull()) return Unit
            val data = args[0] as JSONObject
            // A reply without "messageDetails" or "role" throws before any state changes.
            chatRoom?.role = data.getJSONObject("messageDetails").getString("role")
            roleState.value = chatRoom?.role
            successState.value = data.getBoolean("success")
            fragment.isJoined = true
            SocketManager.removeEventListener(
                "joinedUserChannel",
                JsonEventListener(1))
        } catch (e: Exception) {
            throw e
        }
        return Unit
    }
}
