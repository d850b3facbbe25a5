/*
 * Drives the chat tab of the parent's dashboard against a backend that answers the chat API. Each
 * test registers its own /getUserChatRooms answer (rows, none, or a 500) before openChatTab waits
 * for the room requests. The tests then check the channel and conversation lists, empty states,
 * error dialogs, the offline panel and the reload on socket status events. The last test works
 * directly on the chat database's DAO. stopApp closes the backend, clears the chat's process-wide
 * socket and database, and stops Koin, in that order, after every test.
 */
package com.ixrodor.chatroom

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.chatroom.ChatScreens.room
import com.ixrodor.chatroom.ChatScreens.rooms
import com.ixrodor.chatroom.local.ChannelEntity
import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chat tab (chatroomFragment, the destination a chat notification opens) in the parent's
 * dashboard, against the chat API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatroomTabTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        // Only the user details are shared; the room list differs per test.
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    /** The chat tab, once both pages of rooms were asked for. */
    private fun openChatTab(): View {
        val (activity, _) = ChatScreens.openChatTab()
        // The rooms are requested at least twice before the lists are read, and one more second
        // lets the adapters bind.
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.idle(1)
        return activity.window.decorView
    }

    /**
     * Measures and lays out on every call, so a view holder exists for the position asked for; !!
     * throws otherwise.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun chatTabListsTheUsersChannelsWithUnreadCounts() {
        // rooms() splits by type: c1 and c2 go to the channel list, and d1, with one unread, goes
        // to the conversation list.
        backend.on("GET", "/getUserChatRooms", 200,
            rooms(room("c1", "General", unread = 3), room("c2", "Sports"), room("d1", "Ravi", "conversation", 1)))
        val root = openChatTab()
        // The first room request must have gone to the host "service.example".
        val sent = backend.rest.requestsTo("GET", "/getUserChatRooms").first()
        assertEquals("service.example", sent.host)
        val channels = root.findViewById<RecyclerView>(R.id.rvChannels)
        assertEquals("General", channels.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("3", channels.row(0).findViewById<TextView>(R.id.tvCount).text.toString())
        // c2 keeps the default unread count of 0, so its count view is GONE rather than showing
        // "0".
        assertEquals(View.GONE, channels.row(1).findViewById<TextView>(R.id.tvCount).visibility)
        val conversations = root.findViewById<RecyclerView>(R.id.rvConversation)
        assertEquals("Ravi", conversations.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.noChannelsResult).visibility)
    }

    /** Six channels: a finger on "Show all channels" shows them all, and the row then offers fewer (the words lay outside llShowAll, the part tapped). */
    @Test
    fun showAllChannelsTappedOnItsWordsExpandsTheList() {
        // Builds six channels, c0 to c5 named "Channel 0" to "Channel 5", enough for the list to
        // offer "Show all".
        backend.on("GET", "/getUserChatRooms", 200, rooms(*Array(6) { room("c$it", "Channel $it") }))
        val root = openChatTab()
        val words = root.findViewById<TextView>(R.id.tvShowAll)
        assertEquals(root.context.getString(R.string.showAllChannels), words.text.toString())
        // The tap is aimed at llShowAll where the words view lies; the label then must switch to
        // "show less".
        TestDevice.tap(root.findViewById(R.id.llShowAll), words)
        assertEquals(root.context.getString(R.string.showLessChannels), words.text.toString())
    }

    @Test
    fun noRoomsShowsTheEmptyStates() {
        // With no arguments, rooms() yields empty item arrays for both channels and conversations.
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        val root = openChatTab()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.noChannelsResult).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.noConversationResult).visibility)
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        backend.on("GET", "/getUserChatRooms", 500, """{"error":"rooms unavailable"}""")
        val root = openChatTab()
        assertTrue(ChatScreens.dialogTexts().toString(), ChatScreens.dialogTexts().any { "rooms unavailable" in it })
        // A null adapter counts as zero rows, as does an empty one.
        assertEquals(0, root.findViewById<RecyclerView>(R.id.rvChannels).adapter?.itemCount ?: 0)
    }

    /** Online the chat tab hides its no-internet panel; when the connection drops it shows, and View downloads opens the downloads. */
    @Test
    fun offlineViewDownloadsOpensTheDownloads() {
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        // Checks the panel right after opening, without waiting for the room requests.
        val (activity, _) = ChatScreens.openChatTab()
        val host = activity.supportFragmentManager.findFragmentById(R.id.parent_dashboard_nav_host_fragment) as NavHostFragment
        // The dashboard host's primary fragment is the chat tab; requireView throws if it has no
        // view.
        val chat = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // isShown is false when the panel or any of its parents is hidden.
        assertFalse(chat.findViewById<View>(R.id.componentNoInternet).isShown)
        TestDevice.loseNetwork()
        ChatScreens.idle(1)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.rlNoInternet).visibility)
        TestDevice.touch(chat.findViewById(R.id.btnViewDownloads))
        ChatScreens.idle(2)
        // The downloads destination is read from the dashboard's own NavController, not the chat
        // tab's inner one.
        assertEquals(R.id.downloadsFragment, host.navController.currentDestination?.id)
    }

    /** Away to the ignore list and back twice, a user's online status reloads the rooms once (each return added a listener that stayed). */
    @Test
    fun anOnlineStatusAfterComingBackReloadsTheRoomsOnce() {
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        val (_, nav) = ChatScreens.openChatTab()
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.idle(3)
        // Counts room requests before and after one userOnlineStatus event for user 9 on the chat
        // socket, allowing 3 s for reloads. For example, 4 requests before and 5 after returns 1.
        fun reloadsOnStatus(): Int {
            val before = backend.rest.requestsTo("GET", "/getUserChatRooms").size
            backend.chat.sendJson("userOnlineStatus", """{"userId":"9","isOnline":true}""")
            ChatScreens.idle(3)
            return backend.rest.requestsTo("GET", "/getUserChatRooms").size - before
        }
        val once = reloadsOnStatus()
        assertTrue(once > 0)
        // Navigates twice to the ignore list on the inner graph and pops back. An equal count
        // afterwards means the returns added no extra reload per status event.
        repeat(2) { nav.navigate(R.id.ignoreListFragment); ChatScreens.idle(2); nav.popBackStack(); ChatScreens.idle(3) }
        assertEquals(once, reloadsOnStatus())
    }

    /** Wiping the stored chat list, as logout does, removes its row and counts it. */
    @Test
    fun deletingTheStoredChatListCountsTheRowsRemoved() {
        // Builds the chat database directly, without opening any screen; stopApp's
        // ChatScreens.close closes it again.
        ChatroomDatabaseModule.initialize(RuntimeEnvironment.getApplication())
        val dao = ChatroomDatabaseModule.database!!.chatroomsDao()
        runBlocking {
            dao.update(ChannelEntity("parent@school.np", "[]"))
            // One row was stored by update, so the raw DELETE must report exactly 1 row removed.
            assertEquals(1, dao.delete(SimpleSQLiteQuery("DELETE FROM UserChatrooms")))
            assertTrue(dao.get(SimpleSQLiteQuery("SELECT * FROM UserChatrooms")).isEmpty())
        }
    }
}
