/*
 * Emits true on publicToggleSignal on every call and ignores the toggled value itself.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import com.ixrodor.chatroom.signal.Signal

internal class PublicToggleHandler(private val publicToggleSignal: Signal<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        publicToggleSignal.emit(true)
    }
}
