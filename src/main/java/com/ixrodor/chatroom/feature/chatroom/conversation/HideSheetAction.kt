/*
 * Callback that ignores its string argument and launches a coroutine on the given scope to hide
 * the bottom sheet, then clears the visibility flag.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        scope.launch {
            sheetState.hide()
            // Set only after hide() returns, so the flag stays true while the sheet is still
            // closing.
            visibleState.value = false
        }
    }
}
