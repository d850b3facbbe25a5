package com.ixrodor.chatroom

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.backend.Backend
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat tab (chatroomFragment, the destination a chat notification opens) in the parent's
 * dashboard, against the chat API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatroomTabTest {

    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        PreferenceUtil.getPreferences(context).edit().clear()
            .putString("TOKEN", "chat-token").putString("CHAT_REFRESH_TOKEN", "refresh")
            .putString("ROLE", "Parent").putLong("APP_LAST_VERSION_CODE", 217L).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        backend.on("GET", "/getUserChatDetails", 200, """{"userId":"5","userName":"parent","nickName":"Pa"}""")
    }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun openChatTab(): View {
        val intent = Intent(context, ParentDashboardActivity::class.java)
        val activity = Robolectric.buildActivity(ParentDashboardActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.parent_dashboard_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.chatroomFragment)
        // The main looper runs until both pages of rooms were asked for (up to 30 s).
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (i >= 20 && backend.rest.requestsTo("GET", "/getUserChatRooms").size >= 2) break
            Thread.sleep(100)
        }
        return activity.window.decorView
    }

    @Test
    fun chatTabListsTheUsersChannels() {
        backend.on("GET", "/getUserChatRooms", 200,
            """{"data":{"channel":{"items":[{"id":"c1","name":"general","displayChannelName":"#General","channelType":"channel","isHidden":false,"unreadCount":3}],"totalCount":1},""" +
                """"conversation":{"items":[],"totalCount":0}},"totalCount":1}""")
        val root = openChatTab()
        val sent = backend.rest.requestsTo("GET", "/getUserChatRooms").first()
        assertEquals("service.example", sent.host)
        val list = root.findViewById<RecyclerView>(R.id.rvChannels)
        // Fails now: nothing builds the channel adapter (SetChannelsAction is never called).
        assertNotNull("the channel list has no adapter", list.adapter)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("General", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("3", row.findViewById<TextView>(R.id.tvCount).text.toString())
    }
}
