/*
 * Passes the event's value to the dashboard chat icon; toString().toInt() throws if the value is
 * not integer text.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.utils.Event

class ChatRoomEventCoroutine(
    private val event: Event,
    private val activity: DashboardActivity
) {
    fun run() {
        DashboardActivity.updateChatIcon(
            activity,
            event.value.toString().toInt()
        )
    }
}
