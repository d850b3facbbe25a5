/*
 * Handles a submitted channel name. A name that passes isNotEmpty is either emitted as a
 * RenameChannel event or sent as an editChannel payload over the socket, depending on the room's
 * isUserCreatedChannel flag. The bottom sheet is hidden afterwards in every case.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState

import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.RenameChannel
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.chatroom.utils.removeLeadingHash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class RenameChannelAction(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val signal: Signal<Any>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        if (isNotEmpty(name)) {
            // Only an explicit false takes this branch. A null room, or a flag that is true or
            // null, falls through to the socket edit.
            if (chatRoom?.isUserCreatedChannel == false) {
                signal.emit(
                    RenameChannel(
                        chatRoom.id ?: "",
                        name
                    )
                )
            } else {
                // Fields are read straight from the room, so a null room gives null values, and
                // users is always sent as an empty array.
                val payload = JSONObject().apply {
                    put("displayChannelName", name)
                    put("channelId", chatRoom?.id)
                    put("channelName", chatRoom?.name?.removeLeadingHash())
                    put("channelType", chatRoom?.channelType)
                    put("isAccessChanged", false)
                    put("isPasscodeRequired", chatRoom?.isPasscodeRequired)
                    put("passcode", false)
                    put("users", JSONArray())
                }
                SocketManager.emitData("editChannel", payload)
            }
        }
        // Sits outside the name check, so a rejected name still closes the sheet.
        scope.launch {
            sheetState.hide()
        }
    }
}
