/*
 * Sends a role change for the selected member over the socket, then listens for role-update events
 * and stores the target user id and new role in member-role state when an event is for the same
 * channel. The listener is installed after the emit and assigned to one shared property, so each
 * call replaces the previous listener. The bottom sheet is hidden at the end whether or not a role
 * was sent.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class RoleUpdateHandler(
    val `$coroutineScope`: CoroutineScope,
    val `$getChatRoomsOfUserPojo`: GetChatRoomsOfUserPojo?,
    val `$onlineUser`: MutableState<OnlineUser>,
    val `$memberRole`: MutableState<Pair<String, String>?>,
    val `$modalBottomSheetState`: ModalBottomSheetState
) : (role: String) -> Unit {

    override fun invoke(role: String) {
        //update user role
        if (isNotEmpty(role)) {
            val jsonObject = JSONObject()
            // With org.json, putting a null value removes the key, so a missing chat room leaves
            // out channelId and userRoom.
            jsonObject.put("channelId", `$getChatRoomsOfUserPojo`?.id)
            jsonObject.put("role", role)
            jsonObject.put("toUserId", `$onlineUser`.readOnlineUser().userId)
            jsonObject.put("userRoom", `$getChatRoomsOfUserPojo`?.name)

            SocketManager.emitData(
                event = "updateRole",
                data = jsonObject
            )

            SocketManagerWrapper.listenForRoleUpdates()

            SocketManagerWrapper.roleUpdateListener = { args ->
                try {
                    val obj = args[0] as JSONObject
                    val channelId = obj.getString("channelId")

                    // Events for other channels are ignored and leave memberRole unchanged.
                    if (channelId == `$getChatRoomsOfUserPojo`?.id) {
                        val newRole = obj.getString("role")
                        val toUserId = obj.getString("toUserId")

                        `$memberRole`.value = Pair(toUserId, newRole)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // hide is a suspend call, so it runs in a launched coroutine, and invoke returns before
        // the sheet has finished hiding.
        `$coroutineScope`.launch {
            `$modalBottomSheetState`.hide()
        }
    }
}
