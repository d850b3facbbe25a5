/*
 * Clears the visible flag before suspending, so the flag is false even if hiding gets cancelled.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

internal suspend fun hideSheet(
    sheetVisibleState: MutableState<Boolean>,
    sheetState: ModalBottomSheetState,
) {
    sheetVisibleState.value = false
    sheetState.hide()
}
