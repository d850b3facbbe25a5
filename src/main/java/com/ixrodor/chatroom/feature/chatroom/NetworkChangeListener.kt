/*
 * Forwards each connectivity flag to the callback inside a coroutine launched on the fragment's
 * mainScope.
 */
package com.ixrodor.chatroom.feature.chatroom

import kotlinx.coroutines.launch

class NetworkChangeListener(
    private val fragment: ChatroomFragment,
    private val callback: (isConnected: Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.mainScope.launch {
            callback(it)
        }
    }

}
