package com.ixrodor.chatroom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.chatroom.ChatScreens.room
import com.ixrodor.chatroom.ChatScreens.rooms
import com.ixrodor.features.teacherDashboard.resources.TeachingResourcesTest
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A channel's conversation, opened from the chat list: its history between the header and the send field, a message sent
 * and one received on the chat socket, and back to the list by the header's arrow.
 */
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
        UserUtil.isLite = null
        stopKoin()
    }

    /** The channel's conversation, opened from the chat list, once its history shows. */
    private fun openConversation(): Pair<View, NavController> {
        val (activity, nav) = ChatScreens.openChatTab()
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.idle(1)
        val list = activity.findViewById<RecyclerView>(R.id.rvChannels)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ChatScreens.idle(20) { "Homework is on page 4" in ChatScreens.texts(activity.window.decorView) }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
        return activity.window.decorView to nav
    }

    /** Where the node showing [text] lies in its window. */
    private fun boundsOf(root: View, text: String) =
        ChatScreens.nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.boundsInWindow

    @Test
    fun aChannelOpensSendsAndReceivesMessages() {
        val (root, nav) = openConversation()
        assertTrue(ChatScreens.texts(root).toString(), "Homework is on page 4" in ChatScreens.texts(root))
        assertTrue(backend.rest.requestsTo("GET", "/getMessageOfChannel").first().query!!.contains("channelId=c1"))
        // The header, the message and the send field one below another (the list lay over the header, the field under it)
        val (title, message, field) = listOf("General", "Homework is on page 4", "Type a message").map { boundsOf(root, it) }
        assertTrue("$title $message $field", title.bottom <= message.top && message.bottom <= field.top)

        ChatScreens.typeAndSend(root, "See you tomorrow")
        val sent = ChatScreens.event(backend, "sendMessage")
        val body = sent
        assertEquals("See you tomorrow", body.getString("message"))
        assertEquals("c1", body.getString("channelId"))

        backend.chat.sendJson("message", """{"id":"m2","channelId":"c1","text":"Bring your atlas","user":"teacher","userId":"9","messageType":"message","files":[]}""")
        ChatScreens.idle(10) { "Bring your atlas" in ChatScreens.texts(root) }
        assertTrue(ChatScreens.texts(root).toString(), "Bring your atlas" in ChatScreens.texts(root))
        // The own message, not yet delivered, stays beside it (the received one is not put in its place)
        assertTrue(ChatScreens.texts(root).toString(), "See you tomorrow" in ChatScreens.texts(root))

        // A finger on the header's back arrow (the clickable left of the title) goes back to the chat list
        val back = ChatScreens.nodes(root).first { SemanticsActions.OnClick in it.config &&
            it.boundsInWindow.right <= title.left && it.boundsInWindow.center.y in title.top..title.bottom }
        TestDevice.touch(root, back)
        ChatScreens.idle(5) { nav.currentDestination?.id == R.id.cFragment }
        assertEquals(R.id.cFragment, nav.currentDestination?.id)
    }

    /** The user's own joining, in the history, reads "You joined this channel" (it read "Pa joined this channel"). */
    @Test
    fun ownJoinReadsYou() {
        backend.on("GET", "/getMessageOfChannel", 200, """{"messages":[{"id":"m0","channelId":"c1","text":"Pa","user":"parent","userId":"5","messageType":"user_join","files":[]},""" +
            """{"id":"m1","channelId":"c1","text":"Homework is on page 4","user":"teacher","userId":"9","messageType":"message","status":"Delivered","files":[]}],"accessSignature":{}}""")
        val (root, _) = openConversation()
        assertTrue(ChatScreens.texts(root).toString(), "You joined this channel" in ChatScreens.texts(root))
    }

    /** A history that ends (the next page comes back empty) leaves the conversation working: a message typed is sent. */
    @Test
    fun aHistoryThatEndsKeepsTheConversationWorking() {
        backend.on("GET", "/getMessageOfChannel?channelId=c1&limit=20&page=1", 200, """{"messages":[]}""")
        val (root, _) = openConversation()
        ChatScreens.idle(10) { backend.rest.requestsTo("GET", "/getMessageOfChannel").size >= 2 }
        ChatScreens.idle(1)
        ChatScreens.type(root, 0, "See you tomorrow")
        // A finger on the send button, the first clickable after the text field
        val nodes = ChatScreens.nodes(root)
        val field = nodes.indexOfFirst { SemanticsActions.SetText in it.config }
        TestDevice.touch(root, nodes.drop(field + 1).first { SemanticsActions.OnClick in it.config })
        assertEquals("See you tomorrow", ChatScreens.event(backend, "sendMessage").getString("message"))
    }

    /**
     * The attach button, a file of one's own and a message about it, Upload file: the file is uploaded under its name
     * and posted with the message (it went out empty).
     */
    @Test
    fun aFileGoesOutWithItsMessage() {
        backend.on("POST", "/uploadFile", 200, """{"success":true,"link":"https://files.example/notes.pdf"}""")
        Robolectric.setupContentProvider(TeachingResourcesTest.PickedFiles::class.java, "chat.picked")
        UserUtil.isLite = false  // a full (not lite) account's profile: the send bar has its attach button
        val (root, nav) = openConversation()
        // A finger on the attach button, the clickable left of the message field
        val nodes = ChatScreens.nodes(root)
        val field = nodes.first { SemanticsActions.SetText in it.config }.boundsInWindow
        TestDevice.touch(root, nodes.first { SemanticsActions.OnClick in it.config &&
            it.boundsInWindow.right <= field.left && field.center.y in it.boundsInWindow.top..it.boundsInWindow.bottom })
        ChatScreens.idle(1)
        // The system picker (after the dashboard's permission request) hands back the teacher's file
        val activity = shadowOf(nav.context as Activity)
        val picker = generateSequence { activity.nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://chat.picked/notes.pdf")))
        // The upload sheet (it opens half way up: its button lies below the window), its message and Upload file
        ChatScreens.idle(10) { "Upload file" in ChatScreens.texts(root) }
        ChatScreens.typeAndClick(root, "Notes for Friday", "Upload file")
        val sent = ChatScreens.event(backend, "sendMessage")
        assertTrue(backend.rest.requestsTo("POST", "/uploadFile").single().body.contains("filename=\"notes.pdf\""))
        assertEquals("Notes for Friday", sent.getString("message"))
        assertEquals("https://files.example/notes.pdf", sent.getJSONArray("files").getJSONObject(0).getString("url"))
    }

    /** A finger on the header's ⋮ (the clickable right of the title, above the messages) opens the channel's menu sheet. */
    @Test
    fun theMenuOpensTheChannelSheet() {
        val (root, _) = openConversation()
        val (title, message) = listOf("General", "Homework is on page 4").map { boundsOf(root, it) }
        val menu = ChatScreens.nodes(root).first { SemanticsActions.OnClick in it.config &&
            it.boundsInWindow.left >= title.center.x && it.boundsInWindow.bottom <= message.top }
        TestDevice.touch(root, menu)
        // The sheet's rows are laid out in the window once it shows (hidden, they are not placed: 0 x 0)
        fun shown(item: String) = boundsOf(root, item).let { it.width > 0 && it.top >= 0 && it.bottom <= root.height }
        ChatScreens.idle(5) { shown("Leave channel") }
        for (item in listOf("Channel members", "Leave channel")) assertTrue(item, shown(item))
    }

    /** A history with an "added members" event that names one member (no comma) shows its line (ClassCastException: the screen crashed). */
    @Test
    fun anAddedMembersEventWithOneNameShowsItsLine() {
        backend.on("GET", "/getMessageOfChannel", 200, """{"messages":[{"id":"m0","channelId":"c1","text":"teacher","user":"teacher","userId":"9","messageType":"admin_added","files":[]},""" +
            """{"id":"m1","channelId":"c1","text":"Homework is on page 4","user":"teacher","userId":"9","messageType":"message","status":"Delivered","files":[]}],"accessSignature":{}}""")
        val (root, _) = openConversation()
        assertTrue(ChatScreens.texts(root).toString(), "teacher added new members to this channel" in ChatScreens.texts(root))
    }

    /** A channel not yet joined, Join channel and its answer: a later join answer, refused, leaves it joined (the join listener stayed and showed Join channel again). */
    @Test
    fun aLaterJoinAnswerLeavesTheJoinedChannelJoined() {
        backend.chat.record("requestToJoinChannel")
        val (activity, nav) = ChatScreens.openChatTab()
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.open(nav, R.id.conversationFragment, ChatScreens.pojo(room("c1", "General"))) { putBoolean("IS_JOINED", false) }
        val root = activity.window.decorView
        ChatScreens.touch(root, "Join channel")
        assertEquals("c1", ChatScreens.event(backend, "requestToJoinChannel").getString("channelId"))
        fun answer(success: Boolean) = backend.chat.sendJson("joinedUserChannel", """{"success":$success,"messageDetails":{"role":"USERRW"}}""")
        answer(true)
        ChatScreens.idle(10) { "Join channel" !in ChatScreens.texts(root) }
        assertFalse("Join channel" in ChatScreens.texts(root))
        answer(false)
        ChatScreens.idle(3)
        assertFalse(ChatScreens.texts(root).toString(), "Join channel" in ChatScreens.texts(root))
    }

    /**
     * An operator's menu: Change mode closes the sheet (it opened it again), and once a new name is saved the menu
     * opens on its options again (it opened on the rename form).
     */
    @Test
    fun anOperatorsMenuClosesOnAModeChangeAndReopensAfterARename() {
        backend.on("GET", "/getUserChatRooms", 200,
            rooms(room("c1", "General", role = "OPERATOR", extra = ""","isUserCreatedChannel":false""")))
        backend.on("PUT", "/renameSystemChannel", 200, """{"acknowledged":true}""")
        val (root, _) = openConversation()
        val (title, message) = listOf("General", "Homework is on page 4").map { boundsOf(root, it) }
        val menu = ChatScreens.nodes(root).first { SemanticsActions.OnClick in it.config &&
            it.boundsInWindow.left >= title.center.x && it.boundsInWindow.bottom <= message.top }
        fun shown(item: String) = ChatScreens.nodes(root).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == item } == true &&
            n.boundsInWindow.let { it.width > 0 && it.top >= 0 && it.bottom <= root.height } }
        TestDevice.touch(root, menu)
        ChatScreens.idle(5) { shown("Change mode to notice board") }
        ChatScreens.touch(root, "Change mode to notice board")
        ChatScreens.idle(5) { !shown("Channel members") }
        assertFalse(shown("Channel members"))

        TestDevice.touch(root, menu)
        ChatScreens.idle(5) { shown("Edit channel name") }
        ChatScreens.touch(root, "Edit channel name")
        ChatScreens.idle(5) { shown("Save") }
        ChatScreens.type(root, ChatScreens.nodes(root).count { SemanticsActions.SetText in it.config } - 1, "Staff")
        ChatScreens.touch(root, "Save")
        ChatScreens.idle(5) { backend.rest.requestsTo("PUT", "/renameSystemChannel").isNotEmpty() && !shown("Save") }
        assertTrue(backend.rest.requestsTo("PUT", "/renameSystemChannel").single().body.contains("Staff"))
        TestDevice.touch(root, menu)
        ChatScreens.idle(5) { shown("Channel members") }
        assertTrue(ChatScreens.texts(root).toString(), shown("Channel members"))
    }
}
