/*
 * Takes a text value and, when it passes isNotEmpty, stores it, launches the sheet show, emits on
 * the shared input-received signal and sets the flag. Other values change nothing.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.isNotEmpty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextInputCallback(
    private val inputState: MutableState<String>,
    private val scope: CoroutineScope,
    private val flagState: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        // An argument that is not a String throws ClassCastException.
        val value = args as String
        if (value.isNotEmpty()) {
            inputState.value = value
            scope.launch {
                sheetState.show()
            }
            // The signal is emitted at once, without waiting for the launched show to finish.
            ChatConstants.inputReceivedSignal.emit(true)
            flagState.value = true
        }
        return Unit
    }
}
