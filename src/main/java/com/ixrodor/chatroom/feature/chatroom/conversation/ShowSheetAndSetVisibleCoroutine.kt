/*
 * Shows the bottom sheet and, only after show() returns, sets the visibility state to true.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

class ShowSheetAndSetVisibleCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>
) {
    suspend fun run() {
        sheetState.show()
        visibleState.value = true
    }
}
