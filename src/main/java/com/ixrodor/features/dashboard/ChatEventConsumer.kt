/*
 * Passes items from an RxJava stream to the dashboard activity, choosing the handling by the
 * integer it was built with. Every item is cast to Event, so any other type throws
 * ClassCastException. Values 2 and 1 hand the event to the activity on a coroutine. Value 0 turns
 * a push message into a posted notification. Any other value calls onChatAvailable only when the
 * event's value is true.
 */
package com.ixrodor.features.dashboard

import com.google.firebase.messaging.RemoteMessage
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.message.ChatPushMessagePojo
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.services.PushNotificationService
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// eventType selects which chat subscription this consumer handles
class ChatEventConsumer(
    private val activity: DashboardActivity,
    private val eventType: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (eventType) {
            2 -> {
                val chatEvent = t as Event
                // This branch launches in the activity's own scope, while branch 1 below builds a
                // new Main scope that is not tied to the activity.
                activity.scope.launch {
                    activity.subscribeChatEvent(chatEvent)
                }
            }

            1 -> {
                val chatEvent = t as Event
                CoroutineScope(Dispatchers.Main).launch {
                    activity.onChatEvent(chatEvent)
                }
            }

            0 -> {
                // A null value skips the branch, but a non-null value of another type throws at
                // this cast.
                val mess = (t as Event).value as RemoteMessage?
                if (mess != null) {
                    // If parsing returns null, the notification is still posted with empty sender
                    // and text, along with the raw data as JSON.
                    var messagePojo: ChatPushMessagePojo? = null
                    ChatHelper.parsePushMessage(mess.data)?.let {
                        messagePojo = it
                    }
                    PushNotificationService.postNotification(
                        activity,
                        "CHAT",
                        messagePojo?.senderName.orEmpty(),
                        messagePojo?.message.orEmpty(),
                        ChatHelper.toJson(mess.data),
                    )
                }
            }

            else -> {
                val isChatReplyAvailable = (t as Event).value
                // Comparing with true means a null or non-Boolean value does nothing.
                if (isChatReplyAvailable == true) {
                    activity.scope.launch {
                        activity.onChatAvailable()
                    }
                }
            }
        }
    }
}
