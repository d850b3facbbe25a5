/*
 * Suspends while the modal bottom sheet animates open, just as ShowSheetAction does.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class ShowSheetAfterRoleAction(
    private val sheetState: androidx.compose.material.ModalBottomSheetState
) {
    suspend fun invokeSuspend() {
        sheetState.show()
    }
}
