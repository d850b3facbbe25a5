/*
 * Wraps hiding the bottom sheet in a suspend function for a caller's coroutine.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState

class HideSheetCoroutine(
    private val sheetState: ModalBottomSheetState
) {
    suspend fun run() {
        sheetState.hide()
    }
}
