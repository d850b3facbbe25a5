/*
 * Hides the modal bottom sheet, suspending until hiding finishes.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState

internal suspend fun dismissSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
