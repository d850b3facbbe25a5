/*
 * Opens a student's notifications screen by deep link on the dashboard's nav controller. It checks
 * a listed notification, an empty list, a server error and an offline refresh. open() builds the
 * More tab, grants the notification permission, navigates, idles and asserts the destination. The
 * list request can go out as soon as the screen starts, so each test registers its backend answer
 * before calling open(). Where the shown result alone could come from a default state, the tests
 * also check the recorded requests.
 */
package com.ixrodor.features.dashboard.more

import android.Manifest
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A student's notifications, opened as the dashboard's notification button does
 * (myapp://userNotification): a listed notification, an empty list, a server error.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    // Notifications allowed on the device, so the screen asks nothing first.
    private fun open(): MoreTab = MoreTab(backend).apply {
        shadowOf(dashboard.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant comes before the navigation because the permission must already hold when the
        // screen starts.
        dashboard.navController.navigate(Uri.parse("myapp://userNotification"))
        TestDevice.idle()
        assertEquals(R.id.notificationsFragment, destination)
    }

    @Test
    fun notificationsAreListed() {
        // Only the title, and the order of title, message and date, are asserted; the other fields
        // just have to parse.
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult(
            """[{"id":7,"type":"ASSIGNMENT","title":"Algebra homework","message":"Due Friday","seen":false,"creationTime":"03/14/2026 09:30"}]"""))
        val screen = open().screen
        val list = screen.findViewById<RecyclerView>(R.id.rvNotifications)
        TestDevice.idleUntil(30) { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list in a 1080x2000 box makes the RecyclerView create its
        // row views, so getChildAt(0) has a row to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("Algebra homework", list.getChildAt(0).findViewById<TextView>(R.id.tvNotificationTitle).text.toString())
        assertReadingOrder(list.getChildAt(0), R.id.tvNotificationTitle, R.id.tvNotificationMessage, R.id.tvNotificationDate)
        assertFalse(screen.findViewById<View>(R.id.tvYouHaveNoNotifications).isShown)  // no "You have no notifications." over them
    }

    @Test
    fun emptyListShowsNoNotifications() {
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        val screen = open()
        val list = screen.screen.findViewById<RecyclerView>(R.id.rvNotifications)
        // The wait is for an adapter rather than rows, because an empty answer never adds any.
        TestDevice.idleUntil(30) { list.adapter != null }
        // The request check shows that the empty list came from the server's answer, not from a
        // screen that never asked.
        assertTrue(backend.rest.requestsTo("GET", "/api/UserNotifications/user-notifications").isNotEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        // This reads the visibility field directly, so it checks what the screen set, whatever its
        // parents show.
        assertEquals(View.VISIBLE, screen.screen.findViewById<View>(R.id.llNoNotifications).visibility)
    }

    /** Offline, a pull to refresh ends its spinner on the screen's own thread, and nothing stops the app. */
    @Test
    fun offlineRefreshEndsWithoutAnError() {
        // An empty answer first lets the screen load once while online; only the refresh after
        // loseNetwork runs offline.
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        val screen = open().screen
        val list = screen.findViewById<RecyclerView>(R.id.rvNotifications)
        TestDevice.idleUntil(30) { list.adapter != null }
        TestDevice.loseNetwork()
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.slNotifications)
        // uncaughtErrors collects throwables raised while the block runs and returns them. The
        // block's wait ends as soon as one arrives or the spinner stops.
        val errors = TestDevice.uncaughtErrors { errors ->
            refresh.isRefreshing = true  // as a pull shows it, before it tells the screen
            // The refresh listener is read from SwipeRefreshLayout's private mListener field, so
            // this depends on that field's name in the library.
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
            TestDevice.idleUntil(5) { errors.isNotEmpty() || !refresh.isRefreshing }
        }
        // Comparing with an empty list puts any caught error into the failure message.
        assertEquals(emptyList<Throwable>(), errors)
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun serverErrorShowsItsMessage() {
        backend.on("GET", "/api/UserNotifications/user-notifications", 500, Backend.abpError(500, "Notifications are unavailable"))
        val screen = open()
        // The wait ends once the server's message appears among the shown dialog texts.
        TestDevice.idleUntil(30) { "Notifications are unavailable" in TestDevice.dialogsShown() }
        assertTrue(backend.rest.requestsTo("GET", "/api/UserNotifications/user-notifications").isNotEmpty())
        assertTrue("Notifications are unavailable" in TestDevice.dialogsShown())
    }
}
