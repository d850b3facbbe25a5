/*
 * Sends a leaveRoom request for the chat room over the socket and registers listeners for the
 * server's success and error replies. Both replies set the shared loading flag to false. Success
 * emits on leaveSuccessSignal only for this room, while failure exposes the server's message
 * through the error states. Nothing here sets loadingState to true; only the replies reset it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.isNull
import org.json.JSONObject

internal class LeaveRoomLambda(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val loadingState: MutableState<Boolean>,
    private val leaveSuccessSignal: Signal<Any>,
    private val errorVisibleState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("channelId", chatRoom?.id)
        jsonObject.put("isIgnored", false)
        SocketManager.emitData("leaveRoom", jsonObject)

        SocketManagerWrapper.listenForEvent("leaveRoomSuccess") { data ->
            val leaveRoomData = data as Array<*>
            loadingState.value = false
            if (!isNull(leaveRoomData)) {
                val leaveRoomObject = leaveRoomData[0] as JSONObject
                val channelId = leaveRoomObject.getString("channelId")
                // Both checks must pass. A reply for another channel, or one with success set to
                // false, changes only the loading flag.
                if (channelId == chatRoom?.id && leaveRoomObject.getBoolean("success")) {
                    leaveSuccessSignal.emit(true)
                }
            }
        }
        SocketManagerWrapper.listenForEvent("leaveRoomError") { data ->
            val leaveRoomData = data as Array<*>
            loadingState.value = false
            if (!isNull(leaveRoomData)) {
                val leaveRoomObject = leaveRoomData[0] as JSONObject
                val success = leaveRoomObject.getBoolean("success")
                // An error event whose success field is true clears the loading flag and leaves
                // the error states untouched.
                if (!success) {
                    errorVisibleState.value = true
                    errorMessageState.value = leaveRoomObject.getString("msg")
                }
            }
        }
    }
}
