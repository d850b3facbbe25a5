/*
 * Handles the reply to a join request on the socket. It takes the role from the first argument's
 * "messageDetails" object and writes it to the chat room and the Compose role state. It then
 * records the reply's "success" flag, marks the fragment joined and unregisters the listener it
 * was given from "joinedUserChannel".
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.isNull
import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Stores the returned role, records success and marks the fragment joined, then removes
 * [joinListener], the join listener that called it.
 */
internal class JoinResultCallback(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val roleState: MutableState<String?>,
    private val successState: MutableState<Boolean>,
    private val fragment: ConversationFragment,
    private val joinListener: Emitter.Listener
) : Function1<Any?, Any?> {
    override fun invoke(args: Any?): Any? {
        try {
            args as Array<*>
            if (args.isNull()) return Unit
            val data = args[0] as JSONObject
            // If chatRoom is null, no role is stored and the next line sets roleState to null.
            chatRoom?.role = data.getJSONObject("messageDetails").getString("role")
            roleState.value = chatRoom?.role
            successState.value = data.getBoolean("success")
            fragment.isJoined = true
            // The listener passed in is removed by reference, so it must be the same instance that
            // was registered.
            SocketManager.removeEventListener(
                "joinedUserChannel",
                joinListener)
        } catch (e: Exception) {
            // Cast errors and missing JSON keys go on to the caller.
            throw e
        }
        return Unit
    }
}
