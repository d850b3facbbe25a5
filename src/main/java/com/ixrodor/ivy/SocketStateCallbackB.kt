/*
 * For state 0, calls on(null, null) on the shared socket if one exists; any other state does
 * nothing.
 */
package com.ixrodor.ivy

private class SocketStateCallbackB : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 0) {
            IvySocketManager.socket?.on(null, null)
        }
    }

}
