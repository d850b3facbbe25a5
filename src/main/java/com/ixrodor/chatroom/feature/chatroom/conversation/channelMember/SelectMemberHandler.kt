/*
 * On a member tap, stores that member as selected and launches a coroutine that shows the modal
 * bottom sheet. Taps on the current user change nothing.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import kotlinx.coroutines.launch

class SelectMemberHandler(
    private val currentUser: com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo?,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val selectedMember: androidx.compose.runtime.MutableState<com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser?>,
    private val sheetState: androidx.compose.material.ModalBottomSheetState
) : (com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser) -> Unit {
    override fun invoke(user: com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser) {
        // With no current user the right side is null, so the tap proceeds unless user.userId is
        // also null.
        if (user.userId == currentUser?.userId) return

        // Set synchronously, ahead of the launched show.
        selectedMember.value = user
        scope.launch {
            ShowSheetAction(sheetState).invokeSuspend()
        }
    }
}
