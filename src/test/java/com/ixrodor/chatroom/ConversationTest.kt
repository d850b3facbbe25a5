package com.ixrodor.chatroom

import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.backend.Backend
import com.ixrodor.chatroom.ChatScreens.room
import com.ixrodor.chatroom.ChatScreens.rooms
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A channel's conversation, opened from the chat list: its history, a message sent and one received on the chat socket. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.chat.record("sendMessage")
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
        backend.on("GET", "/getUserChatRooms", 200, rooms(room("c1", "General", unread = 2)))
        backend.on("GET", "/getMessageOfChannel", 200,
            """{"messages":[{"id":"m1","channelId":"c1","text":"Homework is on page 4","user":"teacher","userId":"9","messageType":"message","status":"Delivered","files":[]}],"accessSignature":{}}""")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    @Test
    fun aChannelOpensSendsAndReceivesMessages() {
        val (activity, nav) = ChatScreens.openChatTab()
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.idle(1)
        val list = activity.findViewById<RecyclerView>(R.id.rvChannels)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ChatScreens.idle(20) { "Homework is on page 4" in ChatScreens.texts(activity.window.decorView) }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
        val root = activity.window.decorView
        assertTrue(ChatScreens.texts(root).toString(), "Homework is on page 4" in ChatScreens.texts(root))
        assertTrue(backend.rest.requestsTo("GET", "/getMessageOfChannel").first().query!!.contains("channelId=c1"))

        ChatScreens.typeAndSend(root, "See you tomorrow")
        val sent = ChatScreens.event(backend, "sendMessage")
        val body = sent
        assertEquals("See you tomorrow", body.getString("message"))
        assertEquals("c1", body.getString("channelId"))

        backend.chat.sendJson("message", """{"id":"m2","channelId":"c1","text":"Bring your atlas","user":"teacher","userId":"9","messageType":"message","files":[]}""")
        ChatScreens.idle(10) { "Bring your atlas" in ChatScreens.texts(root) }
        assertTrue(ChatScreens.texts(root).toString(), "Bring your atlas" in ChatScreens.texts(root))
    }
}
