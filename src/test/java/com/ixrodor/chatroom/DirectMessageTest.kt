/*
 * Robolectric tests start direct chats against a fake backend: setUp records the startPrivateChat
 * socket event and answers the user and room lookups. The tests then open the chat tab and reach a
 * user by one of three paths: an existing conversation row, the people sheet's friend list, or the
 * + button's user browser. Each path ends by asserting either the startPrivateChat payload or the
 * REST request that the opened conversation makes with the channel id. stopApp tears down the
 * backend, then the screens, then Koin, in that order.
 */
package com.ixrodor.chatroom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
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

/** A direct message (the chat list's + by Direct messages): a user picked, the private chat started over the chat socket. */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.chat.record("startPrivateChat")
        backend.on("GET", "/getUserChatDetails", 200, ChatScreens.USER)
        backend.on("GET", "/getUserChatRooms", 200, rooms())
        // Only the exact first-page query lists Ravi; the next registration answers any other
        // /browseUser request with an empty page.
        backend.on("GET", "/browseUser?nickName=&limit=10&page=0", 200, """{"count":1,"data":[{"_id":"u7","userId":"7","userName":"Ravi","apolloNickName":"Ravi"}]}""")
        backend.on("GET", "/browseUser", 200, """{"count":1,"data":[]}""")
    }

    @After
    fun stopApp() {
        backend.close()
        ChatScreens.close()
        stopKoin()
    }

    /** A finger on an existing direct chat's row opens that chat, not the user search. */
    @Test
    fun aDirectChatsRowOpensItsConversation() {
        // Replaces the empty room list from setUp with one conversation room, id "d7", that the
        // tapped row stands for.
        backend.on("GET", "/getUserChatRooms", 200, rooms(ChatScreens.room("d7", "Kiran", "conversation")))
        backend.on("GET", "/getMessageOfChannel", 200, """{"messages":[],"accessSignature":{}}""")
        val (activity, nav) = ChatScreens.openChatTab()
        // Waits until the rooms have been requested at least twice, then idles once more before
        // reading row 0 of the list.
        ChatScreens.idle(30) { backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2 }
        ChatScreens.idle(1)
        // The first row's view holder; the !! fails the test if that row was not laid out.
        val row = activity.findViewById<RecyclerView>(R.id.rvConversation).findViewHolderForAdapterPosition(0)!!.itemView
        TestDevice.touch(row)
        ChatScreens.idle(5) { nav.currentDestination?.id == R.id.conversationFragment }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
        // The opened conversation loads its messages for d7, which shows that the row's own room
        // was opened.
        assertTrue(backend.rest.requestsTo("GET", "/getMessageOfChannel").first().query!!.contains("channelId=d7"))
    }

    /** From the friend list before the user's rooms came (they come late): a finger on a friend starts a private chat. */
    @Test
    fun aFriendPickedBeforeTheRoomsCameStartsAPrivateChat() {
        // The rooms request is held back 5000 ms, so the friend is picked while the rooms are
        // still pending.
        backend.rest.on("GET", "/getChatRoomsOfUser", 200, "[]", delayMs = 5000)
        // The first friends page lists Ravi (userId 7); later pages come back empty.
        backend.on("GET", "/userFriendsList?limit=10&page=0", 200, """{"data":[{"userId":"7","nickname":"Ravi","username":"ravi7"}],"count":1}""")
        backend.on("GET", "/userFriendsList", 200, """{"data":[],"count":1}""")
        val (activity, _) = ChatScreens.openChatTab()
        // firstImageFilter opens the people sheet; its tvFriendList row is then touched in the
        // latest dialog.
        TestDevice.touch(activity.findViewById(R.id.firstImageFilter))
        ChatScreens.idle(1)
        TestDevice.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvFriendList))
        val root = activity.window.decorView
        ChatScreens.idle(10) { "Ravi" in ChatScreens.texts(root) }
        ChatScreens.click(root, "Ravi")
        // The picked friend's userId goes out as the participant of startPrivateChat.
        assertEquals("7", ChatScreens.event(backend, "startPrivateChat").getString("participant"))
    }

    @Test
    fun aUserPickedStartsAPrivateChat() {
        val (activity, nav) = ChatScreens.openChatTab()
        // The + button for direct messages opens directMessageFragment, whose user list comes from
        // /browseUser.
        TestDevice.touch(activity.findViewById(R.id.ivAddConversation))
        val root = activity.window.decorView
        ChatScreens.idle(10) { "Ravi" in ChatScreens.texts(root) }
        assertEquals(R.id.directMessageFragment, nav.currentDestination?.id)

        ChatScreens.click(root, "Ravi")
        val start = ChatScreens.event(backend, "startPrivateChat")
        assertEquals("7", start.getString("participant"))
        // The server's reply to startPrivateChat names room d7 with Ravi as its participant; this
        // reply opens the conversation.
        backend.chat.sendJson("startedPrivateChatForCreator", """{"channelType":"conversation","creator":"5","disabled":false,
            "id":"d7","isIgnored":false,"isPasscodeRequired":false,"isUserCreatedChannel":false,"isViewMode":false,"name":"d7",
            "participant":"7","participantName":"Ravi","role":"USERRW"}""")
        // The looper runs without its clock moving: the conversation opens, its first frame is not drawn.
        TestDevice.idleUntil(10) { backend.rest.requestsTo("PUT", "/readMessageByUserId").isNotEmpty() }
        assertEquals(R.id.conversationFragment, nav.currentDestination?.id)
        // The conversation marks d7 as read, which shows that it opened on the room from the
        // reply.
        assertTrue(backend.rest.requestsTo("PUT", "/readMessageByUserId").first().query!!.contains("channelId=d7"))
    }
}
