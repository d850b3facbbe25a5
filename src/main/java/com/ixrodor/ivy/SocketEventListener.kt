/*
 * Maps socket.io emitter callbacks to string events by mode. Mode 0 reports connect, mode 1 clears
 * the shared IvySocketManager.socket and reports disconnect, and any other mode reports
 * connect_error.
 */
package com.ixrodor.ivy

import io.socket.emitter.Emitter

class SocketEventListener(private val mode: Int, private val callback: (String) -> Unit) :
    Emitter.Listener {
    override fun call(vararg args: Any) {
        when (mode) {
            0 -> {
                println("Socket Connected ${IvySocketManager.socket?.hashCode() ?: 0}")
                callback("connect")
            }
            1 -> {
                println("Socket disconnected ${IvySocketManager.socket?.hashCode() ?: 0}")
                // Cleared before the callback runs, so whatever handles disconnect already sees no
                // socket.
                IvySocketManager.socket = null
                callback("disconnect")
            }
            else -> {
                println("Error encountered")
                callback("connect_error")
            }
        }
    }

}
