/*
 * Dispatches dashboard events according to the mode fixed at construction. Mode 0 turns a push
 * message into a CHAT notification. Mode 1 handles a chat room event in a new main-thread
 * coroutine. Any other mode handles the event in the activity's scope.
 */
package com.ixrodor.features.teacherDashboard

import com.google.firebase.messaging.RemoteMessage
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.isPresent
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeacherDashboardEventConsumer constructor(
    private val activity: TeacherDashboardActivity,
    private val mode: Int
) : Consumer<Any> {

    override fun accept(event: Any) {
        when (mode) {
            0 -> {
                // Every branch casts the event to Event and throws on any other type.
                event as Event
                val message = event.value as RemoteMessage?
                if (isPresent(message)) {
                    val chatHelper = ChatHelper
                    // let also runs when parsing yields null, and the sender and message then fall
                    // back to empty strings.
                    chatHelper.parsePushMessage(message?.data).let {
                        val notificationManager = PushNotificationService
                        notificationManager.postNotification(
                            activity,
                            "CHAT",
                            it?.senderName ?: "",
                            it?.message ?: "",
                            chatHelper.toJson(message?.data)
                        )
                    }
                }
            }

            1 -> {
                event as Event
                // This scope is created for each event and is not tied to the activity, so the job
                // is not cancelled when the activity goes away.
                CoroutineScope(Dispatchers.Main).launch {
                    handleChatRoomEvent(event, activity)
                }
            }

            else -> {
                event as Event
                activity.scope.launch {
                    subscribeAllChatEvent(event, activity)
                }
            }
        }
    }
}
