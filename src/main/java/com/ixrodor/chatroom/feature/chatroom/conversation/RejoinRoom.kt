/*
 * Emits a "rejoined" event through SocketManager with the payload {"room": [id]}, where the chat
 * room's id is wrapped in a one-element JSON array.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager

import org.json.JSONArray
import org.json.JSONObject

fun rejoinRoom(chatRoom: GetChatRoomsOfUserPojo?) {
    val socketId = JSONArray()
    socketId.put(chatRoom?.id)
    SocketManager.emitData("rejoined", JSONObject().apply { put("room", socketId) })
}
