/*
 * Suspends while the modal bottom sheet animates open.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class ShowSheetAction(
    private val sheetState: androidx.compose.material.ModalBottomSheetState
) {
    suspend fun invokeSuspend() {
        sheetState.show()
    }
}
