/*
 * When invoked, sets up chat message handling once per activity and emits a rejoined event on
 * every call.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import org.json.JSONObject
import unnamed.RxBus

class DashboardSubscribeAllChatCallback(private val activity: DashboardActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        // Subscribe to chat push messages only once
        if (!activity.pendingFlag) {
            activity.disposables.add(
                RxBus.subscribe(
                    "SOCKET_PUSH_MESSAGE",
                    activity::parse
                )
            )
            ChatHelper.subscribeToMessageEvents()
            ChatHelper.subscribeToPushMessages()
        }
        // Set after the check, so later calls skip the subscriptions and only emit rejoined; the
        // argument must be a Number or the cast throws.
        activity.pendingFlag = true
        SocketManager.emitData("rejoined", JSONObject())
    }
}
