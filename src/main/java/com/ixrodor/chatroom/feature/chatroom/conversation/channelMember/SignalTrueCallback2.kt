/*
 * Ignores its Boolean argument and emits true on the given signal on every call.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.signal.Signal

class SignalTrueCallback2(val emitSignal: Signal<Any>) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        emitSignal.emit(true)
    }
}
