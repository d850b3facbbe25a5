/*
 * Robolectric tests for the ignore list run against a fake backend that lists one blocked user,
 * Ravi (userId 7). openIgnoreList goes from the chat tab through the people sheet dialog to the
 * list and returns the window's root for text searches. Each test then unblocks through Unblock
 * and a Confirm dialog, and checks one outcome: a success that removes the row and shows a toast,
 * a delayed answer that arrives after the screen is left, or a refusal whose server message shows
 * in a dialog.
 */
package com.ixrodor.chatroom

import android.view.View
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
import org.robolectric.shadows.ShadowToast

/** The ignore list, opened from the chat list's people sheet: the blocked users listed, one unblocked. */
@RunWith(RobolectricTestRunner::class)
class IgnoreListTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        // Only the first page lists Ravi; any other /userBlockList request gets an empty page.
        backend.on("GET", "/userBlockList?limit=10&page=0", 200, """{"data":[{"userId":"7","nickname":"Ravi","username":"ravi7"}],"count":1}""")
        backend.on("GET", "/userBlockList", 200, """{"data":[],"count":1}""")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    /** The chat list's people sheet, then its ignore list row. */
    private fun openIgnoreList(): View {
        val (activity, nav) = ChatScreens.openChatTab()
        TestDevice.touch(activity.findViewById(R.id.firstImageFilter))
        ChatScreens.idle(1)
        TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tvIgnoreList))
        // Waits for Ravi's row, so the list has loaded before the destination is checked.
        ChatScreens.idle(10) { "Ravi" in ChatScreens.texts(activity.window.decorView) }
        assertEquals(R.id.ignoreListFragment, nav.currentDestination?.id)
        return activity.window.decorView
    }

    @Test
    fun aBlockedUserIsListedAndUnblocked() {
        // A successful unblock answer, naming the user whom the toast later mentions.
        backend.on("POST", "/removeUserFromIgnoreList", 200, """{"userId":"7","nickname":"Ravi"}""")
        val root = openIgnoreList()
        // A finger on Unblock, in the list under the search bar (the bar took the screen, the list was 0 px high)
        ChatScreens.touch(root, "Unblock")
        ChatScreens.idle(1)
        ChatScreens.click(root, "Confirm")
        // The wait ends once the request is sent; the extra idle lets its answer update the list
        // and show the toast.
        ChatScreens.idle(10) { backend.rest.requestsTo("POST", "/removeUserFromIgnoreList").isNotEmpty() }
        ChatScreens.idle(2)
        // single also asserts that exactly one unblock request went out.
        val sent = JSONObject(backend.rest.requestsTo("POST", "/removeUserFromIgnoreList").single().body)
        assertEquals("7", sent.getString("ignoreUserId"))
        assertFalse("Ravi" in ChatScreens.texts(root))
        assertTrue(ShadowToast.getTextOfLatestToast(), "Ravi" in ShadowToast.getTextOfLatestToast())
    }

    /** Leaving the list while an unblock is on its way: its late answer reaches no screen (on a phone it stopped the app). */
    @Test
    fun leavingDuringAnUnblockStopsNothing() {
        // The unblock answer is held back 2000 ms, so it is still pending when the screen is left.
        backend.rest.on("POST", "/removeUserFromIgnoreList", 200, """{"userId":"7","nickname":"Ravi"}""", delayMs = 2000)
        val root = openIgnoreList()
        ChatScreens.click(root, "Unblock")
        ChatScreens.idle(1)
        ChatScreens.click(root, "Confirm")
        ChatScreens.idle(10) { backend.rest.requestsTo("POST", "/removeUserFromIgnoreList").isNotEmpty() }
        // uncaughtErrors collects whatever is thrown while the block runs; the assertion expects
        // none.
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors {
            // The NavController is found from a view inside the ignore list; navigateUp leaves the
            // list while the answer is still due, and the idle gives that answer time to come in.
            androidx.navigation.Navigation.findNavController(root.findViewById(R.id.cvIgnoreList)).navigateUp()
            ChatScreens.idle(5)
        })
    }

    @Test
    fun aRefusedUnblockShowsTheServersMessage() {
        // A 400 answer whose error text the app is expected to show in a dialog.
        backend.on("POST", "/removeUserFromIgnoreList", 400, """{"error":"user not blocked"}""")
        val root = openIgnoreList()
        ChatScreens.click(root, "Unblock")
        ChatScreens.idle(1)
        ChatScreens.click(root, "Confirm")
        // Waits until any dialog text contains the server's error.
        ChatScreens.idle(10) { ChatScreens.dialogTexts().any { "user not blocked" in it } }
        assertTrue(ChatScreens.dialogTexts().toString(), ChatScreens.dialogTexts().any { "user not blocked" in it })
    }
}
