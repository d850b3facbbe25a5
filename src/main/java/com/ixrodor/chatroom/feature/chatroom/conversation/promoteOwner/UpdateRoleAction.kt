/*
 * Sends an updateRole socket event handing the room's role to the first selected user, then
 * installs a listener for the role-update reply. When that reply asks to leave this room, a
 * leaveRoom event is sent and its success and error replies are watched. Either outcome can emit
 * true on the shared signal. If room is null, its fields are dropped from the payload, because
 * org.json removes keys put with null, and no reply channelId can equal it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.Signal
import org.json.JSONObject

internal class UpdateRoleAction(
    private val room: GetChatRoomsOfUserPojo?,
    private val selectedIds: MutableList<String>,
    private val signal: Signal<Any>,
) : () -> Unit {
    override fun invoke() {
        val toUpdateRole = JSONObject()
        toUpdateRole.put("channelId", room?.id)
        toUpdateRole.put("isLeaveRequest", true)
        toUpdateRole.put("role", room?.role)
        // selectedIds must hold at least one id; otherwise index 0 throws
        // IndexOutOfBoundsException before anything is sent.
        toUpdateRole.put("toUserId", selectedIds[0])
        toUpdateRole.put("userRoom", room?.name)
        SocketManager.emitData("updateRole", toUpdateRole)

        SocketManagerWrapper.listenForRoleUpdates()

        // Each invoke replaces the listener. The first payload element must be a JSONObject with
        // channelId and isLeaveRequest, otherwise the cast or getter throws and the exception is
        // printed.
        SocketManagerWrapper.roleUpdateListener = { data ->
            try {
                val jsonObject: JSONObject = data[0] as JSONObject
                val channelId: String = jsonObject.getString("channelId")
                val shouldLeaveRoom: Boolean = jsonObject.getBoolean("isLeaveRequest")
                if (shouldLeaveRoom) {
                    try {
                        if (channelId == room?.id) {
                            val leaving = JSONObject()
                            leaving.put("channelId", channelId)
                            leaving.put("isIgnored", false)
                            SocketManager.emitData("leaveRoom", leaving)

                            // Registered only after a matching leave request; it emits true only
                            // when the reply names this room and reports success.
                            SocketManagerWrapper.listenForEvent("leaveRoomSuccess") { leaveData ->
                                val jsonObject: JSONObject = leaveData[0] as JSONObject
                                val leavingGroupId: String = jsonObject.getString("channelId")
                                val doesLeaveIsSuccess: Boolean = jsonObject.getBoolean("success")
                                if (leavingGroupId == room?.id && doesLeaveIsSuccess) {
                                    signal.emit(true)
                                }
                            }

                            // Emits true when the error reply's success flag is true.
                            SocketManagerWrapper.listenForEvent("leaveRoomError") { errData ->
                                val errorData: JSONObject = errData[0] as JSONObject
                                val isError: Boolean = errorData.getBoolean("success")
                                if (isError) {
                                    signal.emit(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
