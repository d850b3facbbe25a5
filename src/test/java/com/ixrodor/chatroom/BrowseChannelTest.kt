package com.ixrodor.chatroom

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.chatroom.ChatScreens.rooms
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Browse channels (the chat list's channel sheet): a passcode channel, touched in the list, refused; another joined. */
@RunWith(RobolectricTestRunner::class)
class BrowseChannelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        backend.on("GET", "/searchChannel", 200, """{"count":1,"data":[]}""")
        backend.on("GET", "/searchChannel?channelName=&limit=10&page=0", 200,
            """{"count":2,"data":[${ChatScreens.room("c9", "Chess", extra = ",\"isPasscodeRequired\":true")},""" +
                """${ChatScreens.room("c8", "Drama", extra = ",\"isPasscodeRequired\":true")}]}""")
        backend.on("GET", "/getMessageOfChannel", 200, """{"messages":[],"accessSignature":{}}""")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    @Test
    fun aPasscodeChannelIsJoinedAfterAWrongPasscode() {
        val (activity, nav) = ChatScreens.openChatTab()
        TestDevice.touch(activity.findViewById(R.id.ivAddChannel))
        ChatScreens.idle(1)
        // The sheet offers browse and create; the ignore-list row is hidden with its label.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvIgnoreList).isShown)
        // Opened with no rooms stored (the app stores none), it reads them without a NullPointerException.
        val root = activity.window.decorView
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors {
            TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tvBrowseChannel))
            ChatScreens.idle(10) { "Chess" in ChatScreens.texts(root) }
        })
        assertEquals(R.id.browseChannelFragment, nav.currentDestination?.id)

        // A finger on the channel, listed under the search bar (the bar took the screen, the list was 0 px high)
        ChatScreens.touch(root, "Chess")
        ChatScreens.idle(1)
        // A passcode with a letter is no valid PIN: a finger on Join channel sends nothing (it sent it, counted to the lockout)
        ChatScreens.type(root, ChatScreens.nodes(root).count { SemanticsActions.SetText in it.config } - 1, "12a4")
        assertTrue(ChatScreens.texts(root).toString(), "Please enter a valid PIN." in ChatScreens.texts(root))
        ChatScreens.touch(root, "Join channel")
        ChatScreens.idle(3) { backend.rest.requestsTo("POST", "/joinChannel").isNotEmpty() }
        assertEquals(0, backend.rest.requestsTo("POST", "/joinChannel").size)
        backend.on("POST", "/joinChannel", 200, """{"success":false,"error":{"remainingAttempt":2}}""")
        ChatScreens.typeAndClick(root, "1234", "Join channel")
        ChatScreens.idle(10) { ChatScreens.texts(root).any { "2 attempts" in it } }
        assertTrue(ChatScreens.texts(root).toString(), ChatScreens.texts(root).any { "Passcode is Incorrect, you have 2 attempts" in it })
        // A refused 4-digit passcode is no badly formed PIN
        assertFalse(ChatScreens.texts(root).toString(), "Please enter a valid PIN." in ChatScreens.texts(root))
        val sent = JSONObject(backend.rest.requestsTo("POST", "/joinChannel").first().body)
        assertEquals("c9", sent.getString("channelId"))
        assertEquals("1234", sent.getString("passcode"))
        // Each later refusal shows its own message under a new passcode (they showed nothing)
        fun refused(answer: String, passcode: String, shown: String) {
            backend.on("POST", "/joinChannel", 200, answer)
            ChatScreens.type(root, ChatScreens.nodes(root).count { SemanticsActions.SetText in it.config } - 1, passcode)
            ChatScreens.touch(root, "Join channel")
            ChatScreens.idle(10) { ChatScreens.texts(root).any { shown in it } }
            assertTrue(ChatScreens.texts(root).toString(), ChatScreens.texts(root).any { shown in it })
        }
        refused("""{"success":false,"error":{"remainingAttempt":1}}""", "5678", "you have 1 attempt ")
        refused("""{"success":false,"error":{"remainingAttempt":0,"lockoutTime":5}}""", "4321", "locked please attempt after 5 minutes")

        // Back, then a finger on another passcode channel: its dialog opens with no message (it showed Chess's lockout)
        ShadowDialog.getLatestDialog().onBackPressed()
        ChatScreens.touch(root, "Drama")
        ChatScreens.idle(2)
        val shown = ChatScreens.texts(root)
        assertTrue(shown.toString(), "Join Drama" in shown && shown.none { "locked" in it })

        backend.on("POST", "/joinChannel", 200, """{"success":true}""")
        ChatScreens.typeAndClick(root, "2468", "Join channel")
        ChatScreens.idle(10) { nav.currentDestination?.id == R.id.conversationFragment }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
    }
}
