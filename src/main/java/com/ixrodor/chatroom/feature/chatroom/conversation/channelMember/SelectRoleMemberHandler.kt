/*
 * On a tap from a role page, ignores the current user, stores the tapped member as selected, and
 * then shows the sheet through ShowSheetAfterRoleAction in a launched coroutine.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import kotlinx.coroutines.launch

class SelectRoleMemberHandler(
    private val currentUser: com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo?,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val selectedMember: androidx.compose.runtime.MutableState<com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser?>,
    private val sheetState: androidx.compose.material.ModalBottomSheetState
) : (com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser) -> Unit {
    override fun invoke(user: com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser) {
        // If currentUser is null, the comparison is against null, so only a user whose userId is
        // null is skipped.
        if (user.userId == currentUser?.userId) return

        // Written before the coroutine starts, so the state holds the member by the time the sheet
        // opens.
        selectedMember.value = user
        scope.launch {
            ShowSheetAfterRoleAction(sheetState).invokeSuspend()
        }
    }
}
