/*
 * Acts as one Firebase messaging service that passes callbacks on to two delegates: a push
 * notification service and a chat service. The constructor builds both and sets each one's mBase
 * field by reflection so the delegates use this proxy as their base context. Token, sent, deleted
 * and error callbacks go to every delegate in list order. Received messages are routed by sender
 * id: chat senders go to the chat service when a notification payload exists and are otherwise
 * shown here directly, one sender goes to the push service, and the rest are only logged.
 */
package com.ixrodor.pushMessage

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.firebase.ChatFirebaseMessagingService
import com.ixrodor.chatroom.message.ChatPushMessagePojo
import com.ixrodor.services.PushNotificationService
import timber.log.Timber

/**
 * Forwards Firebase messaging callbacks to the app's push notification and chat services.
 */
class MSTPushMessagingProxyService : FirebaseMessagingService() {
    private val services = ArrayList<FirebaseMessagingService>(2)
    /**
     * Trims class names to 23 characters for the tag length Android's Log enforces on older API
     * levels; for example, the 28-character MSTPushMessagingProxyService becomes
     * MSTPushMessagingProxySe.
     */
    private fun getLogTag(service: Any): String {
        val logTag = service.javaClass.simpleName
        if (logTag.length > 23) {
            return logTag.substring(0, 23)
        }
        return logTag;
    }

    init {
        // The order added sets the indexes used in onMessageReceived: 0 is the push service and 1
        // is the chat service.
        services.add(PushNotificationService())
        services.add(ChatFirebaseMessagingService())
        for (service in services) {
            // Use this service as the base context of each delegate service
            var baseType: Class<*>? = service.javaClass
            // getDeclaredField sees only a class's own fields, so the loop climbs superclasses
            // until one of them declares mBase.
            while (baseType != null) {
                val field = try {
                    baseType.getDeclaredField("mBase")
                } catch (e: Throwable) {
                    baseType = baseType.superclass
                    continue
                }

                // A failed set is swallowed and the loop still ends, so that delegate keeps its
                // old base context.
                try {
                    field.isAccessible = true
                    field.set(service, this)
                } catch (ignore: Throwable) {
                }

                break
            }

            // Runs the per-delegate hook after the base context has been set.
            ServiceContextInjector(service)
        }
    }

    override fun onMessageSent(message: String) {
        Timber.tag(getLogTag(this)).i("onMessageSent: %s", message)
        // Each delegate gets the callback in list order, with push first and chat second.
        for (service in services) {
            service.onMessageSent(message)
        }
    }

    override fun onDeletedMessages() {
        Timber.tag(getLogTag(this)).i("onDeletedMessages")
        for (service in services) {
            service.onDeletedMessages()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("onMessageReceived :: ${getLogTag(this@MSTPushMessagingProxyService)}", "Robin Remote message :: ${remoteMessage.data}")
        // Forward the message to the services which expect it, chosen by sender id.
        val from = remoteMessage.from
        Timber.tag(getLogTag(this)).i("from: %s", remoteMessage.from)
        Timber.tag(getLogTag(this)).i("data: %s", remoteMessage.data)
        Timber.tag(getLogTag(this)).i("notification: %s", remoteMessage.notification)
        // A null sender matches none of the ids and falls to the else branch.
        when (from) {
            "YOUR_SENDER_ID_1","YOUR_SENDER_ID_2","YOUR_SENDER_ID_3" -> {
                // Data-only messages are parsed here and shown as a CHAT notification; a null
                // parse result gives empty sender and body, and the title carries the raw data as
                // JSON.
                if(remoteMessage.notification != null) services[1].onMessageReceived(remoteMessage)
                else {
                    val pojo: ChatPushMessagePojo? = ChatHelper.parsePushMessage(remoteMessage.data)
                    PushNotificationService.showNotification(
                        context = this,
                        type = "CHAT",
                        data = pojo?.senderName ?: "",
                        messageBody = pojo?.message ?: "",
                        title = ChatHelper.toJson(remoteMessage.data)
                    )
                }
            }
            "YOUR_SENDER_ID_4" -> {
                // This is the only sender routed to the push notification service.
                services[0].onMessageReceived(remoteMessage)
            }
            "YOUR_SENDER_ID_5","YOUR_SENDER_ID_6" -> {
                // Handled the same way as the first chat sender group.
                if (remoteMessage.notification != null) services[1].onMessageReceived(remoteMessage)
                else {

                    val mPushNotificationObj: ChatPushMessagePojo? = ChatHelper.parsePushMessage(remoteMessage.data)
                    PushNotificationService.showNotification(
                        context = this,
                        type = "CHAT",
                        data = mPushNotificationObj?.senderName ?: "",
                        messageBody = mPushNotificationObj?.message ?: "",
                        title = ChatHelper.toJson(remoteMessage.data)
                    )

                }
            }
            else -> {
                // Messages from unmatched senders are logged and then dropped.
                Timber.tag(getLogTag(this)).i("Message received from unknown")
            }
        }
    }

    override fun onNewToken(token: String) {
        // Logs the literal word token, not its value, before passing the token to both delegates.
        Timber.tag(getLogTag(this)).i("onNewToken: token")
        for (service in services) {
            service.onNewToken(token)
        }
    }

    override fun onSendError(message: String, e: Exception) {
        Timber.tag(getLogTag(this)).i(e, message)
        for (service in services) {
            service.onSendError(message, e)
        }
    }

    interface Action<T> {}
}
