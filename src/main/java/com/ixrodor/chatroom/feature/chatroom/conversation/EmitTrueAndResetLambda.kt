/*
 * Callback that emits true on the given signal and then sets the flag to false. Its Boolean
 * argument is ignored.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.signal.Signal

internal class EmitTrueAndResetLambda(
    private val state: MutableState<Boolean>,
    private val signal: Signal<Any>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        signal.emit(true)
        state.value = false
    }
}
