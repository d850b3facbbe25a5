/*
 * Handles a socket reconnect by emitting a rejoined event with an empty JSON body; the argument
 * must be a Number, since null or any other type throws before the emit.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject

class DashboardReconnectCallback(private val activity: DashboardActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The reconnect value itself is not used
        (p1 as Number).toInt()
        SocketManager.emitData("rejoined", JSONObject())
    }
}
