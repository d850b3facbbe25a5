/*
 * Emits a "rejoined" event through SocketManager with an empty JSON object as its payload.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject

class SocketRejoinAction(private val activity: DashboardActivity) {
    operator fun invoke(i: Int) {
        val json = JSONObject()
        SocketManager.emitData("rejoined", json)
    }
}
