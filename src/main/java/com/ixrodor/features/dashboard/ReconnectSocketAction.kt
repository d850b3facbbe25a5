package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject

/**
 * Connection-attempt callback of the chat socket: announces the rejoin with an empty payload.
 */
class ReconnectSocketAction(private val activity: DashboardActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SocketManager.emitData("rejoined", JSONObject())
    }
}
