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

/**
 * The role editor's result: a role code ("OPERATOR", "USERRW", "USERR") asks the server to give
 * the selected member that role; "" (back) sends nothing. Either way the editor flag is cleared
 * and the sheet hides.
 */
internal fun channelMemberRoleAction(
    scope: CoroutineScope,
    room: GetChatRoomsOfUserPojo?,
    onlineUserState: MutableState<OnlineUser?>,
    memberRole: MutableState<Boolean>,
    sheetState: ModalBottomSheetState
): (String) -> Unit = { role ->
    if (isNotEmpty(role)) {
        val jsonObject = JSONObject()
        jsonObject.put("channelId", room?.id)
        jsonObject.put("role", role)
        jsonObject.put("toUserId", onlineUserState.readOnlineUser()?.userId)
        jsonObject.put("userRoom", room?.name)
        SocketManager.emitData("updateRole", jsonObject)
        SocketManagerWrapper.listenForRoleUpdates()
    }
    memberRole.value = false
    scope.launch {
        sheetState.hide()
    }
}
