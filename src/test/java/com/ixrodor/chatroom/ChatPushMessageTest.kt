/*
 * Builds the push messaging service through Robolectric and hands it a RemoteMessage made from a
 * Bundle of data keys. It then reads what was posted from the shadow NotificationManager. setUp
 * signs in a parent before any message arrives. Each test sends one message and checks either the
 * single notification's text and MessagingStyle, or that none was posted.
 */
package com.ixrodor.chatroom

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.pushMessage.MSTPushMessagingProxyService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A chat message from Firebase, handed to the app's MSTPushMessagingProxyService as Firebase hands it. */
@RunWith(RobolectricTestRunner::class)
class ChatPushMessageTest {

    private lateinit var backend: Backend
    /**
     * A getter, so each read fetches the shadow's current list and the wait in receive sees new
     * posts.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        TestDevice.signIn("Parent")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    private fun receive(from: String) {
        val service = Robolectric.buildService(MSTPushMessagingProxyService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", from)
            putString("channelId", "c1"); putString("channelName", "General")
            putString("senderName", "teacher"); putString("message", "Bring your atlas")
        }))
        // For the unknown sender, this wait runs its full 10 s with nothing posted, and the test
        // then asserts zero.
        TestDevice.idleUntil(10) { notifications.isNotEmpty() }
    }

    @Test
    fun aChatMessageBecomesAConversationNotification() {
        receive("YOUR_SENDER_ID_1")
        // single() fails on zero notifications and on more than one.
        val shown = notifications.single()
        assertEquals("Bring your atlas", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The !! fails when the notification carries no MessagingStyle. The title must match
        // channelName and the last message's person must match senderName.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown)!!
        assertEquals("General", style.conversationTitle.toString())
        assertEquals("teacher", style.messages.last().person?.name.toString())
    }

    @Test
    fun aMessageFromAnUnknownSenderShowsNothing() {
        receive("another-sender")
        assertEquals(0, notifications.size)
    }
}
