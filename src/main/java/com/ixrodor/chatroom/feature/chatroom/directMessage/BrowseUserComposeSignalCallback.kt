/*
 * Emits true on the signal each time it is invoked, ignoring its Boolean argument.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import com.ixrodor.chatroom.signal.Signal

class BrowseUserComposeSignalCallback(
    private val signal: Signal<Any>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        signal.emit(true)
    }
}
