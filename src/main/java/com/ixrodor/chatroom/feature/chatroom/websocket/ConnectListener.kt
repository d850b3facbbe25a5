/*
 * Handles a socket connect event by reporting 0 to the attempt callback and logging the socket id.
 * It publishes CONNECTED on the bus only when publishStatus is false.
 */
package com.ixrodor.chatroom.feature.chatroom.websocket

import io.socket.emitter.Emitter
import unnamed.RxBus
import unnamed.SocketEvent

class ConnectListener(private val onConnectionAttempt : (Int)->Unit, private val publishStatus: Boolean) : Emitter.Listener {
    override fun call(vararg args: Any) {
        onConnectionAttempt(0)
        System.out.println("Socket connected" + SocketManager.socket?.id())
        if(!publishStatus) {
            RxBus.publish(SocketEvent.CONNECTED, "SOCKET_CONNECTION_STATUS")
        }
    }
}
