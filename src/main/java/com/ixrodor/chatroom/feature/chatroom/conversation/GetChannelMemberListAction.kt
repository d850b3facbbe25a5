/*
 * Asks the socket for a channel's online users by emitting getChannelOnlineUsers. It then
 * registers an OnlineUsersListener, holding the channel id and callback, for channelOnlineUsers
 * replies.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject

private class GetChannelMemberListAction(val channelId: String, val callback: (Any?) -> Unit) {
    fun invoke() {
        val data = JSONObject().apply {
            put("channelId", channelId)
        }
        SocketManager.emitData("getChannelOnlineUsers", data)
        SocketManager.addEventListener(
            "channelOnlineUsers",
            OnlineUsersListener(channelId, callback)
        )
    }
}
