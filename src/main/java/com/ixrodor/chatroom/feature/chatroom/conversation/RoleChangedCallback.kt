/*
 * Reacts to role-change events for the open chat room. Events for other channels are dropped. A
 * leave request makes this client emit "leaveRoom" only when the current user sent it. Otherwise
 * the bottom sheet is hidden, and the new role is applied only when the current user is the
 * target.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class RoleChangedCallback(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val userDetails: GetUserChatDetailsPojo?,
    private val scope: CoroutineScope,
    private val roleState: MutableState<String?>,
    private val sheetState: ModalBottomSheetState
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        (args as Array<*>)
        try {
            val channel = args[0] as JSONObject
            val channelId = channel.getString("channelId")
            val toId = channel.getString("toUserId")
            val from = channel.getString("userId")
            if (channelId != chatRoom?.id) {
                return Unit
            }

            var leaveRequested = false
            // "isLeaveRequest" is optional: a missing or non-boolean value throws inside
            // getBoolean, and the request then counts as not a leave.
            try {
                leaveRequested = channel.getBoolean("isLeaveRequest")
            } catch (e: Exception) {
                //LEFT BLANK
            }

            if (leaveRequested) {
                // When another user's leave request arrives, this client sends nothing.
                if (from == userDetails?.userId) {
                    val obj = JSONObject()
                    obj.put("channelId", channelId)
                    obj.put("isIgnored", false)
                    SocketManager.emitData(
                        "leaveRoom",
                        obj
                    )
                }
                // Leave requests stop here, so "role" is never read for them.
                return Unit
            } else {
                scope.launch {
                    sheetState.hide()
                }
            }

            // A missing "role" throws here after the sheet hide has already been launched, so the
            // sheet still closes but the role stays unchanged.
            val role = channel.getString("role")

            // Role changes aimed at other users leave both the chat room and roleState untouched.
            if (toId == userDetails?.userId) {
                chatRoom?.role = role
                roleState.value = role
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }
}
