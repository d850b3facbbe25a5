/*
 * Posts a CHAT notification for a chat event: its value's text is parsed for sender and message,
 * and each falls back to an empty string when parsing yields null.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.services.PushNotificationService

class DashboardChatNotification(private val event: Event, private val activity: DashboardActivity) {
    operator fun invoke() {
        val messageObj = ChatHelper.parseMessage(event.value.toString())
        PushNotificationService.postNotification(
            activity,
            "CHAT",
            messageObj?.senderName ?: "",
            messageObj?.message ?: "",
            event.value.toString()
        )
    }
}
