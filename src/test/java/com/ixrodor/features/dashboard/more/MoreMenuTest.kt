package com.ixrodor.features.dashboard.more

import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.backend.Backend
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.nepal.R
import kotlinx.coroutines.runBlocking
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

    /**
     * My platform activities → the filter: a finger on Activity type opens the types, and the box takes no typing (it
     * opened no list); the second type picked goes out with Apply as the request's eventType.
     */
    @Test
    fun platformActivityTypePickedInTheFilter() {
        backend.on("GET", "/api/activity-log/activity-types", 200, Backend.abpResult(
            """[{"label":"Login","value":"LOGIN"},{"label":"E-book read","value":"EBOOK_READ"}]"""))
        backend.on("GET", "/api/activity-log/self-detail-activity", 200, Backend.abpResult("""{"data":[]}"""))
        // The student's profile, stored as a sign-in stores it (Realm: x86; on Arm none is stored and the app's first
        // user id stays): the screen asks for the stored user's activities, and for none with no profile stored.
        DatabaseHelper.getQuery(StudentProfilePojo::class)?.let { runBlocking { it.insert(StudentProfilePojo().apply { id = 8; userId = 8 }, null, true) } }
        val more = MoreTab(backend)
        more.tap(R.id.moreItem6, R.id.contentLayout)
        val filter = more.screen.findViewById<android.view.View>(R.id.ivBtnFilter)
        TestDevice.idleUntil { filter.isShown }
        TestDevice.touch(filter)
        val sheet = ShadowDialog.getShownDialogs().last { it is BottomSheetDialog && it.isShowing } as BottomSheetDialog
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED  // drawn up to its Apply button
        TestDevice.idle()
        val type = sheet.findViewById<AutoCompleteTextView>(R.id.tvActivityType)!!
        TestDevice.touch(type)
        assertTrue("the types listed, no typing", type.isPopupShowing && !type.onCheckIsTextEditor())
        TestDevice.touchListRow(1)
        assertEquals("E-book read", type.text.toString())
        TestDevice.touch(sheet.findViewById(R.id.btnFilterApply)!!)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/activity-log/self-detail-activity").size == 2 }
        val query = backend.rest.requestsTo("GET", "/api/activity-log/self-detail-activity").last().query!!
        assertTrue(query, "eventType=EBOOK_READ" in query)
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
