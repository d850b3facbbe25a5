/*
 * Emits true on the signal whenever invoked, ignoring the Boolean argument.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.signal.Signal

class EmitTrueAction(
    private val signal: Signal<Any>
) : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        signal.emit(true)
    }
}
