/*
 * Adapts a Boolean callback to the signal: whatever value arrives, true is emitted.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import com.ixrodor.chatroom.signal.Signal

private class SignalTrueEmitter(
    private val signal: Signal<Any>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        signal.emit(true)
    }
}
