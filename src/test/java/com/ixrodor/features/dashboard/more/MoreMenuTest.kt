package com.ixrodor.features.dashboard.more

import android.widget.TextView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The More tab of a signed-in student: its rows open the screens the nav graph names; a myapp:// link opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun rowsOpenAccountSubscriptionsAndActivities() {
        val more = MoreTab(backend)
        val account = more.screen.findViewById<android.view.View>(R.id.moreItem1)
        assertEquals("Account", account.findViewById<TextView>(R.id.tvMoreItem_Title).text.toString())
        // "Please select your grade." is for a B2C student without a grade only (it showed to everyone, outside its card).
        assertFalse(more.screen.findViewById<android.view.View>(R.id.label9).isShown)
        // A finger on a row's title opens its screen (the rows lay one over another at the top of the tab).
        TestDevice.touch(account.findViewById(R.id.tvMoreItem_Title))
        assertEquals(R.id.accountFragment, more.destination)

        more.dashboard.navController.popBackStack()
        TestDevice.idle()
        TestDevice.touch(more.screen.findViewById<android.view.View>(R.id.moreItem9).findViewById(R.id.tvMoreItem_Title))
        assertEquals(R.id.subscriptionFragment, more.destination)

        more.dashboard.navController.popBackStack()
        TestDevice.idle()
        more.tap(R.id.moreItem6, R.id.contentLayout)
        assertEquals(R.id.platform_activities, more.destination)
        // "No activity" shows only in the empty state the screen turns on (it always showed).
        assertFalse(more.screen.findViewById<android.view.View>(R.id.tvNoActivity).isShown)
    }

    @Test
    fun popupGuideLinkOpensItsScreen() {
        val guide = MoreTab(backend, link = "myapp://popupGuide")
        assertEquals(R.id.popupGuide, guide.destination)
    }

    @Test
    fun linksOpenTheirMoreScreens() {
        mapOf("myapp://userNotification" to R.id.notificationsFragment, "myapp://studentNotices" to R.id.noticesFragment,
            "myapp://downloads" to R.id.downloadsFragment).forEach { (link, screen) ->
            assertEquals(link, screen, MoreTab(backend, link = link).destination)
        }
    }
}
