/*
 * Robolectric tests drive the channel form against a fake backend that answers REST calls and
 * plays the chat socket. setUp registers the REST answers and the socket events to record.
 * openForm goes from the chat tab through the sheet dialog into the form. Each test then types and
 * clicks, reads the recorded socket payload through event, pushes the server's reply with send or
 * sendJson, and waits with ChatScreens.idle until the wanted text or destination appears. stopApp
 * closes the backend and screens, then stops Koin, so that the next test can start the app with a
 * fresh Koin context.
 */
package com.ixrodor.chatroom

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavController
import com.ixrodor.backend.Backend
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
import org.robolectric.shadows.ShadowDialog

/** Create a channel (the chat list's channel sheet) over the chat socket, then add its members. */
@RunWith(RobolectricTestRunner::class)
class CreateChannelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        // Records the two socket events that this class reads back through event; the tests assert
        // on their payloads.
        listOf("createChannel", "editChannelDetails").forEach { backend.chat.record(it) }
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        // The one search hit has userId 7, which is why the first test expects "7" as the first
        // element of addedUsers.
        backend.on("GET", "/searchUser", 200, """[{"userId":"7","nickname":"Ravi","username":"ravi7","existsInChannel":false}]""")
        // An empty message list, so the conversation reached at the end of the first test loads
        // with nothing in it.
        backend.on("GET", "/getMessageOfChannel", 200, """{"messages":[],"accessSignature":{}}""")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    private fun event(name: String) = ChatScreens.event(backend, name)

    /** The chat list's channel sheet opens the form; its window's root view and the chat's NavController. */
    private fun openForm(): Pair<View, NavController> {
        val (activity, nav) = ChatScreens.openChatTab()
        // ivAddChannel opens a sheet dialog; its llCreateChannel row is then clicked in the most
        // recent dialog, which is why the looper idles in between.
        activity.findViewById<View>(R.id.ivAddChannel).performClick()
        ChatScreens.idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llCreateChannel).performClick()
        // The decorView is the window's root, so the text searches below cover the whole screen
        // and not just the fragment.
        val root = activity.window.decorView
        ChatScreens.idle(5) { "Create" in ChatScreens.texts(root) }
        assertEquals(R.id.createChannelFragment, nav.currentDestination?.id)
        return root to nav
    }

    @Test
    fun aChannelIsCreatedWithItsMembers() {
        val (root, nav) = openForm()
        ChatScreens.type(root, 0, "Chess club")
        ChatScreens.click(root, "Create")
        // The first createChannel payload already carries the typed name, before the server has
        // answered.
        assertEquals("Chess club", event("createChannel").getString("channelName"))
        // A refused name shows the server's reason; the form stays.
        backend.chat.sendJson("channelCreationError", """{"msg":"Channel name already exists"}""")
        ChatScreens.idle(5) { "Channel name already exists" in ChatScreens.texts(root) }
        // The first argument dumps the screen texts, so a failure shows what was on screen.
        assertTrue(ChatScreens.texts(root).toString(), "Channel name already exists" in ChatScreens.texts(root))

        // A second Create is needed after the refusal; its createChannel event is read so that the
        // next reply answers it.
        ChatScreens.click(root, "Create")
        event("createChannel")
        // The reply's id "c5" becomes the channel's id, which the member search and
        // editChannelDetails must then carry.
        backend.chat.send("channelCreated", listOf(mapOf("id" to "c5", "name" to "chess-club", "displayChannelName" to "#Chess club",
            "channelType" to "channel", "role" to "OPERATOR", "isHidden" to false, "count" to 1, "isUserCreatedChannel" to true)))
        ChatScreens.idle(5) { nav.currentDestination?.id == R.id.addMemberFragment }
        assertEquals(R.id.addMemberFragment, nav.currentDestination?.id)

        // Typing "Ra" into field 0 of the add-member screen starts the /searchUser request, whose
        // answer lists Ravi.
        ChatScreens.type(root, 0, "Ra")
        ChatScreens.idle(10) { "Ravi" in ChatScreens.texts(root) }
        // The member search is scoped to the new channel: its query holds the id from
        // channelCreated.
        assertTrue(backend.rest.requestsTo("GET", "/searchUser").first().query!!.contains("channelId=c5"))
        ChatScreens.click(root, "Ravi")
        // A short idle lets the pick of Ravi register before Done sends the member list.
        ChatScreens.idle(1)
        ChatScreens.click(root, "Done")
        val edit = event("editChannelDetails")
        assertEquals("c5", edit.getString("channelId"))
        assertEquals("7", edit.getJSONArray("addedUsers").getString(0))
        // The form handed its details on: the channel keeps its name.
        assertEquals("Chess club", edit.getString("channelName"))
        // After Done, the app moves on to the new channel's conversation.
        ChatScreens.idle(5) { nav.currentDestination?.id == R.id.conversationFragment }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
    }

    /** The form's checks: a name is required, a private channel needs a four-digit PIN, which goes with it. */
    @Test
    fun aPrivateChannelNeedsItsNameAndPin() {
        val (root, _) = openForm()
        // Create with an empty name must not send anything; the form shows the required-field
        // error instead.
        ChatScreens.click(root, "Create")
        ChatScreens.idle(1)
        assertTrue(ChatScreens.texts(root).toString(), "This field is required." in ChatScreens.texts(root))
        ChatScreens.type(root, 0, "Chess club")
        // The private switch is the first node that has a toggle state; its OnClick action is
        // invoked directly, which brings up the PIN field at index 2.
        ChatScreens.nodes(root).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        ChatScreens.idle(1)
        // A two-digit PIN fails the four-digit rule, so the next Create shows the PIN error and
        // sends no event.
        ChatScreens.type(root, 2, "12")
        ChatScreens.click(root, "Create")
        ChatScreens.idle(1)
        assertTrue(ChatScreens.texts(root).toString(), "Please enter a valid PIN." in ChatScreens.texts(root))
        ChatScreens.type(root, 2, "1234")
        ChatScreens.click(root, "Create")
        // With a valid PIN, the event goes out with private access and the passcode.
        val sent = event("createChannel")
        assertEquals("Chess club", sent.getString("channelName"))
        assertEquals("private", sent.getString("channelAccess"))
        assertEquals("1234", sent.getString("passcode"))
    }
}
