/*
 * Reconnects the chat socket using a URL that carries the stored TOKEN preference, passing
 * ReconnectSocketAction as the connection-attempt callback and setting publishStatus to false.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.utils.PreferenceUtil

class ChatRoomReconnectAction(private val activity: DashboardActivity) {
    operator fun invoke(it: Any) {
        SocketManager.connect(
            url =
            "https://chat.learning-app.example/?token=" + PreferenceUtil.getString(activity, "TOKEN") + "&EIO=3&transport=websocket",
            onConnectionAttempt = ReconnectSocketAction(activity),
            publishStatus = false
        )
    }
}
