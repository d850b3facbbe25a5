/*
 * Opens the parent's chat tab against a backend that answers the chat API's GET routes, opens the
 * OPERATOR channel "General" from the chat list, and then opens its members screen by clicking
 * "Channel members". setUp registers the user, the room lists and an empty history. Each test adds
 * its own /getChannelUsers/c1 answer before openConversation runs. The assertions read texts from
 * the Compose semantics tree and the destination of the chat tab's inner NavController.
 */
package com.ixrodor.chatroom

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
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A channel's members, from its conversation's menu. */
@RunWith(RobolectricTestRunner::class)
class ChannelMemberTest {

    private lateinit var backend: Backend
    /**
     * The role OPERATOR comes through room(), which also sets isUserCreatedChannel to true and
     * defaults the type to "channel". The same JSON feeds both room routes, wrapped by rooms()
     * under data.channel.items for one and as a bare array for the other.
     */
    private val channel = room("c1", "General", role = "OPERATOR")

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
        backend.on("GET", "/getUserChatRooms", 200, rooms(channel))
        backend.on("GET", "/getChatRoomsOfUser", 200, "[$channel]")
        // An empty messages list, so the conversation opens with no history to wait for.
        backend.on("GET", "/getMessageOfChannel", 200, """{"messages":[],"accessSignature":{}}""")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        // Stops the global Koin context, so the next test's application can start it again.
        stopKoin()
    }

    /** The channel's conversation, opened from the chat list. */
    private fun openConversation(): Pair<View, NavController> {
        val (activity, nav) = ChatScreens.openChatTab()
        // Waits up to 30 s until the room list was requested at least twice, then one more second
        // so the list's adapter is bound.
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.idle(1)
        val list = activity.findViewById<RecyclerView>(R.id.rvChannels)
        // The RecyclerView gets an explicit measure and a 1000 x 1000 layout so its view holders
        // exist. Without them, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Position 0 is "General", the only channel.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ChatScreens.idle(3)
        return activity.window.decorView to nav
    }

    @Test
    fun theMembersAreListedByRole() {
        // userId 5 matches ChatScreens.USER, so the OPERATOR group's member shows as "Pa (You)".
        // The USERRW group gives "Ravi".
        backend.on("GET", "/getChannelUsers/c1", 200, """{"data":{
            "OPERATOR":{"items":[{"userId":"5","nickname":"Pa","username":"parent"}],"totalCount":1,"searchCount":1,"displayName":"Owners"},
            "USERRW":{"items":[{"userId":"7","nickname":"Ravi","username":"ravi7"}],"totalCount":1,"searchCount":1,"displayName":"Members"}}}""")
        val (root, nav) = openConversation()
        ChatScreens.click(root, "Channel members")
        // Waits for "Ravi", a member of the second group, so both groups have rendered before
        // asserting.
        ChatScreens.idle(10) { "Ravi" in ChatScreens.texts(root) }
        assertEquals(R.id.channelMemberFragment, nav.currentDestination?.id)
        // The message argument prints every text shown if the check fails.
        assertTrue(ChatScreens.texts(root).toString(), ChatScreens.texts(root).containsAll(listOf("Pa (You)", "Ravi")))
    }

    /** Closing the search after its results showed lists the channel's members again. */
    @Test
    fun closingTheSearchListsTheMembersAgain() {
        backend.on("GET", "/getChannelUsers/c1", 200, """{"data":{
            "OPERATOR":{"items":[{"userId":"5","nickname":"Pa","username":"parent"}],"totalCount":1,"searchCount":1,"displayName":"Owners"},
            "USERRW":{"items":[{"userId":"7","nickname":"Ravi","username":"ravi7"}],"totalCount":1,"searchCount":1,"displayName":"Members"}}}""")
        // The exact query the search sends for "Ra". Its answer holds only the USERRW group, so
        // "Pa (You)" must vanish.
        backend.on("GET", "/getChannelUsers/c1?search=Ra&role=&limit=20&page=1", 200, """{"data":{
            "USERRW":{"items":[{"userId":"7","nickname":"Ravi","username":"ravi7"}],"totalCount":1,"searchCount":1,"displayName":"Members"}}}""")
        val (root, _) = openConversation()
        ChatScreens.click(root, "Channel members")
        ChatScreens.idle(10) { "Ravi" in ChatScreens.texts(root) }
        ChatScreens.click(root, "Search")
        ChatScreens.idle(1)
        // Index is the number of text fields minus one, which is the last field: the one the
        // Search click added.
        ChatScreens.type(root, ChatScreens.nodes(root).count { SemanticsActions.SetText in it.config } - 1, "Ra")
        ChatScreens.idle(10) { "Pa (You)" !in ChatScreens.texts(root) }
        // Counting occurrences rather than testing membership makes the failure message state that
        // it found any copy at all.
        assertEquals(ChatScreens.texts(root).toString(), 0, ChatScreens.texts(root).count { it == "Pa (You)" })
        ChatScreens.click(root, "Cancel")
        // After Cancel, the screen must show the owner again, and Ravi alongside.
        ChatScreens.idle(10) { "Pa (You)" in ChatScreens.texts(root) }
        assertTrue(ChatScreens.texts(root).toString(), ChatScreens.texts(root).containsAll(listOf("Pa (You)", "Ravi")))
    }

    /** The screen's header: its title, "Add" for the owner of a user-created channel, and a back arrow a finger takes back. */
    @Test
    fun theHeaderOffersAddAndGoesBack() {
        // Empty data gives no member groups, so the wait is on "Add", which needs the OPERATOR
        // role and a user-created channel.
        backend.on("GET", "/getChannelUsers/c1", 200, """{"data":{}}""")
        val (root, nav) = openConversation()
        ChatScreens.click(root, "Channel members")
        ChatScreens.idle(10) { "Add" in ChatScreens.texts(root) }
        assertEquals(R.id.channelMemberFragment, nav.currentDestination?.id)
        assertTrue(ChatScreens.texts(root).toString(), "Add" in ChatScreens.texts(root))
        // The title is the first node whose Text list holds exactly "Channel members".
        val title = ChatScreens.nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Channel members" } == true }.boundsInWindow
        // The back arrow is the first clickable node lying wholly left of the title, with its
        // vertical centre within the title's top-to-bottom span.
        val back = ChatScreens.nodes(root).first { SemanticsActions.OnClick in it.config &&
            it.boundsInWindow.right <= title.left && it.boundsInWindow.center.y in title.top..title.bottom }
        TestDevice.touch(root, back)
        // Back from the members screen lands on the conversation it was opened from.
        ChatScreens.idle(5) { nav.currentDestination?.id == R.id.conversationFragment }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
    }
}
