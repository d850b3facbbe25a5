/*
 * Sends a requestToJoinChannel event for the room over the socket, carrying its id, name and a
 * passcode field. No reply is listened for here, and a null chatRoom sends a null id and name.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject

internal class RequestToJoinLambda(private val chatRoom: GetChatRoomsOfUserPojo?) : () -> Unit {
    override fun invoke() {
        val jsonObject = JSONObject()
        jsonObject.put("channelId", chatRoom?.id)
        jsonObject.put("channelName", chatRoom?.name)
        jsonObject.put("passcode", "")
        SocketManager.emitData("requestToJoinChannel", jsonObject)
    }
}
