package com.ixrodor.features.parentDashboard

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/**
 * The parent's dashboard, opened as MainActivity opens it for a stored parent token, and the child
 * activity tab reached through the bottom bar's graph destination.
 */
@RunWith(RobolectricTestRunner::class)
class ParentDashboardTest {

    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        PreferenceUtil.getPreferences(context).edit().clear()
            .putString("TOKEN", "parent-token").putString("CHAT_REFRESH_TOKEN", "refresh")
            .putString("ROLE", "Parent").putString("CHILD", "42")
            .putLong("APP_LAST_VERSION_CODE", 217L).commit()
        // A device has an Android id; the API headers carry it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    /** Runs the main looper for 2 s, then until [done] holds (the app's calls answered), for up to 30 s. */
    private fun idle(done: () -> Boolean = { true }) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (i >= 20 && done()) return
            Thread.sleep(100)
        }
    }

    private fun openDashboard(): Pair<ParentDashboardActivity, NavController> {
        val intent = Intent(context, ParentDashboardActivity::class.java)
        val activity = Robolectric.buildActivity(ParentDashboardActivity::class.java, intent).setup().get()
        // The system announces the default network to the callbacks the app registered.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.parent_dashboard_nav_host_fragment) as NavHostFragment
        return activity to host.navController
    }

    @Test
    fun dashboardOpensWithItsSocketAndTabs() {
        val (activity, nav) = openDashboard()
        assertEquals(R.id.parent_nav_graph, nav.graph.id)
        val menu = activity.binding!!.bottomNavBar.menu
        listOf(R.id.activityFragment, R.id.classroomFragment, R.id.moreFragment)
            .forEach { assertNotNull(menu.findItem(it)) }
        // Online, the Apollo socket opens with the stored token.
        assertEquals("token=parent-token", backend.rest.takeWebSocket()!!.request.query)
    }

    @Test
    fun activityTabListsTheChildsRecentActivities() {
        backend.on("GET", "/api/activity-log/detailed-activity", 200, Backend.abpResult(
            """{"data":[{"date":"2026-12-14","events":[{"event":{"type":"EBOOK","subType":"READ"},"parameters":[{"value":1},{"value":2}]}]}]}"""))
        val (activity, nav) = openDashboard()
        nav.navigate(R.id.activityFragment)
        idle { activity.findViewById<RecyclerView>(R.id.rvRecentActivities)?.adapter?.itemCount == 1 }
        val sent = backend.rest.requestsTo("GET", "/api/activity-log/detailed-activity").single()
        assertTrue(sent.query!!.contains("userId=42"))
        val list = activity.findViewById<RecyclerView>(R.id.rvRecentActivities)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvActivityTitle)
        // "<type> <action> <count>": an EBOOK event with two parameters counts 2.
        assertTrue(row.text.toString(), row.text.toString().lowercase().startsWith("ebook") && row.text.endsWith(" 2"))
    }

    @Test
    fun activityServerErrorIsShown() {
        backend.on("GET", "/api/activity-log/detailed-activity", 500, Backend.abpError(500, "Activity log is down"))
        val (_, nav) = openDashboard()
        nav.navigate(R.id.activityFragment)
        idle { dialogTexts().any { it.contains("Activity log is down") } }
        val shown = dialogTexts()
        assertTrue(shown.toString(), shown.any { it.contains("Activity log is down") })
    }

    private fun dialogTexts() = ShadowDialog.getShownDialogs()
        .flatMap { d -> d.window?.decorView?.let { texts(it) } ?: emptyList() }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
