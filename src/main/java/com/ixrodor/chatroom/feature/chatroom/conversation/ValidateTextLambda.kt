/*
 * Checks the text state. Blank or whitespace-only text emits true on the signal and leaves the
 * text as it is. Any other text is cleared. The Boolean argument is ignored.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.signal.Signal

internal class ValidateTextLambda(
    private val textState: MutableState<String>,
    private val signal: Signal<Any>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (textState.value.isBlank()) {
            signal.emit(true)
        } else {
            textState.value = ""
        }
    }
}
