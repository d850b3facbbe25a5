/*
 * Receives Firebase Cloud Messaging callbacks for chat and sets up Android notification channels.
 * createNotificationChannels builds one channel per id in a string-array resource, pairs each with
 * the importance at the same index, and keeps the NotificationManager in a shared companion field.
 * Incoming messages are forwarded on the bus under PUSH_MESSAGE_RECEIVED only after ChatHelper
 * reports it is initialized. New tokens are stored under CHAT_DEVICE_TOKEN, the key SocketManager
 * reads for its connect headers.
 */
package com.ixrodor.chatroom.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.utils.PreferenceUtil
import com.ixrodor.nepal.R
import unnamed.RxBus

class ChatFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        var notificationManager: NotificationManager? = null
        fun createNotificationChannels(context: Context) {
            notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannelsArray =
                context.resources.getStringArray(R.array.notificationChannelIds)
            val notificationImportanceArray =
                context.resources.getStringArray(R.array.notificationChannelImportance)
            // The importance array is read at the ids' indices, so it needs at least as many
            // entries. Each id also serves as the channel's visible name, and any unrecognized
            // importance string maps to the default importance.
            for (i in notificationChannelsArray.indices) {
                val notificationChannel = NotificationChannel(
                    notificationChannelsArray[i],
                    notificationChannelsArray[i],
                    when (notificationImportanceArray[i]) {
                        "HIGH_IMPORTANCE" -> NotificationManager.IMPORTANCE_HIGH
                        "LOW_IMPORTANCE" -> NotificationManager.IMPORTANCE_LOW
                        else -> NotificationManager.IMPORTANCE_DEFAULT
                    }
                )
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(
            "ChatFirebaseMessagingService :: onMessageReceived :: Message :: ",
            remoteMessage.toString()
        )
        // Messages arriving before initialization are only logged, not queued.
        if(ChatHelper.isInitialized) {
            RxBus.publish(remoteMessage, "PUSH_MESSAGE_RECEIVED")
        }
    }

    override fun onNewToken(token: String) {
        Log.d("ChatFirebaseMessagingService :: onNewToken ::  New Token :: ", token)
        PreferenceUtil.putString(this, "CHAT_DEVICE_TOKEN", token)
    }
}
