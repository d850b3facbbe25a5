/*
 * Emits the payload state's current value on one of two signals, chosen by a Boolean state, and
 * then clears a flag.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class SignalEmitHandler(
    private val conditionState: androidx.compose.runtime.MutableState<Boolean>,
    private val trueSignal: com.ixrodor.chatroom.signal.Signal<Any>,
    private val payloadState: androidx.compose.runtime.MutableState<Any?>,
    private val falseSignal: com.ixrodor.chatroom.signal.Signal<Any>,
    private val flagState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The choice is read at call time, so true picks trueSignal and false picks falseSignal.
        val signal = if (conditionState.value) {
            trueSignal
        } else {
            falseSignal
        }
        // The payload may be null.
        signal.emit(payloadState.value)
        // Cleared only after the emit call returns.
        flagState.value = false
    }
}
