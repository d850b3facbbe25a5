package com.ixrodor.features.dashboard.more

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens
import com.ixrodor.features.dashboard.more.tv.TvScreens
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.nepal.R
import org.json.JSONArray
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking

/** A student's More screens: Account's linked guardians and social accounts, a testpaper, the session timetable. */
@RunWith(RobolectricTestRunner::class)
class MoreRowsTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    /** More → Account, then the Account row [row], which opens [screen]: a finger on each row's title, where the tab shows it. */
    private fun accountRow(row: Int, screen: Int) = MoreTab(backend).apply {
        TestDevice.touch(this.screen.findViewById<View>(R.id.moreItem1).findViewById(R.id.tvMoreItem_Title))
        TestDevice.touch(this.screen.findViewById<View>(row).findViewById(R.id.title))
        assertEquals(screen, destination)
    }

    @Test
    fun guardianIsListedAndRemoved() {
        backend.on("GET", "/api/child-parents", 200, Backend.abpResult(
            """[{"userId":7,"fullName":"Ram Rai","emailAddress":"ram@home.example"}]"""))
        backend.on("DELETE", "/api/remove-parent", 200, Backend.abpResult("null"))
        val list = accountRow(R.id.lMoreLinkedGuardian, R.id.linkGuardianFragment).screen.findViewById<RecyclerView>(R.id.guardianRecycler)
        TestDevice.idleUntil(30) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ram Rai", list.row(0).findViewById<TextView>(R.id.tvGuardianName).text.toString())
        // A finger on the remove icon (it was 0x0, with no icon: nothing to touch).
        list.row(0).let { TestDevice.tap(it, it.findViewById(R.id.ivRemove)) }
        TestDevice.idleUntil(30) { backend.rest.requestsTo("DELETE", "/api/remove-parent").isNotEmpty() }
        assertEquals("userId=7", backend.rest.requestsTo("DELETE", "/api/remove-parent").single().query)
    }

    @Test
    fun linkedGoogleAccountIsShownAndUnlinked() {
        backend.on("GET", "/api/users/linked-social-account", 200, Backend.abpResult(
            """[{"provider":2,"userEmail":"sita@gmail.example","authKey":"G-55"}]"""))
        backend.on("POST", "/api/unlink-social-account", 200, Backend.abpResult("null"))
        val more = accountRow(R.id.lMoreLinkedSocial, R.id.linked_social_accounts)
        val email = more.screen.findViewById<TextView>(R.id.tvGoogleAccountEmail)
        TestDevice.idleUntil(30) { email.text.toString() == "sita@gmail.example" }
        assertEquals(View.VISIBLE, email.visibility)
        more.screen.findViewById<View>(R.id.btnGoogleLinkAccount).performClick()
        TestDevice.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/unlink-social-account").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/unlink-social-account").single().body)
        assertEquals(2, sent.getInt("provider"))
        assertEquals("G-55", sent.getString("authKey"))
    }

    /**
     * Account's popup guide row: a student who dismissed no guide sees each "Show … guide" switch on (they showed off); a finger
     * turns one off, and Save sends that guide as not shown and the others as shown. The student's guides wait for the
     * stored profile (Realm, x86).
     */
    @Test
    fun popupGuideSwitchesReadAsTheyAct() {
        backend.on("POST", "/api/homepage", 200, Backend.abpResult("null"))
        val more = accountRow(R.id.lMorePopupGuide, R.id.popupGuide)
        DatabaseHelper.getQuery(StudentProfilePojo::class) ?: return
        val list = more.screen.findViewById<RecyclerView>(R.id.rvPopupGuide)
        TestDevice.idleUntil(30) { list.childCount == 5 }
        val switches = (0 until 5).map { list.getChildAt(it).findViewById<CompoundButton>(R.id.switchPopup) }
        assertEquals(List(5) { true }, switches.map { it.isChecked })
        TestDevice.touch(switches[1])
        TestDevice.touch(more.screen.findViewById(R.id.btnPopupSave))
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/homepage").isNotEmpty() }
        val sent = JSONArray(backend.rest.requestsTo("POST", "/api/homepage").single().body)
        assertEquals(listOf(true, false, true, true, true), (0 until 5).map { sent.getJSONObject(it).getBoolean("showPopup") })
    }

    /**
     * The timetable row asks for the shown month's sessions and draws the month's calendar; a session opens its details. The screen reads the
     * stored profile (it casts it with no check), so only where Realm runs (x86): stored as a sign-in stores it.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun timetableShowsTheMonthsCalendar() {
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEE MMM dd yyyy", Locale.ENGLISH))
        backend.on("GET", "/api/student-session-timetable", 200, Backend.abpResult("""{"$today":[{"id":1,"title":"Light and Sound",
            "startTimeDate":"${LocalDate.now()}T00:00:00","endTimeDate":"${LocalDate.now()}T23:59:59"}]}"""))
        val more = MoreTab(backend)
        if (!more.openTimetable()) return
        assertEquals(R.id.timeTableFragment, more.destination)
        TvScreens.frames()
        assertTrue(TvScreens.awaitUntil { backend.rest.requestsTo("GET", "/api/student-session-timetable").isNotEmpty() })
        val query = backend.rest.requestsTo("GET", "/api/student-session-timetable").single().query!!
        assertTrue(query, query.contains("startDate=") && query.contains("endDate=") && query.contains("isMobile=true"))
        // The calendar (composed once sessions come) shows the days of the month. Its lazy row composes them as
        // it is measured: the Compose root is laid out as a frame's draw would (Robolectric draws nothing).
        fun layOut(v: View) { if (v is ViewRootForTest) v.measureAndLayoutForTest() else if (v is ViewGroup) (0 until v.childCount).forEach { layOut(v.getChildAt(it)) } }
        val lastDay = YearMonth.now().lengthOfMonth().toString()
        assertTrue(TvScreens.awaitUntil { layOut(more.screen); TvScreens.node(more.screen, lastDay) != null })
        // Today's session opens its details (the screen that reads the session and class the timetable hands on).
        assertTrue(TvScreens.awaitUntil { layOut(more.screen); TvScreens.node(more.screen, "Light and Sound") != null })
        TvScreens.click(TvScreens.node(more.screen, "Light and Sound")!!)
        TvScreens.frames()
        assertEquals(R.id.teacherSessionDetailsFragment, more.destination)
        assertTrue(TvScreens.awaitUntil { with(StudentScreens) { more.dashboard.window.decorView.texts() }.any { it.trim() == "Light and Sound" } })
        // The details page shows the student no Add details, a teacher's control for an ended session (it showed to everyone).
        assertTrue(more.inPages<View>(R.id.tvSessionTitle)!!.isShown)
        assertFalse(more.inPages<View>(R.id.btnAdd)!!.isShown)
    }

    /** A signed-in student (stored as a sign-in stores the profile) taps the timetable row; false where Realm doesn't run. */
    private fun MoreTab.openTimetable(): Boolean {
        val profile = DatabaseHelper.getQuery(StudentProfilePojo::class) ?: return false
        runBlocking { profile.insert(StudentProfilePojo().apply { id = 8; userId = 8; fullName = "Sita Rai" }, null, true) }
        // Animations off, as TvScreens: the calendar's endless loading shimmer, left composed, could keep a later test's looper busy.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        android.provider.Settings.Global.putFloat(dashboard.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        tap(R.id.moreItem8, R.id.contentLayout)
        return true
    }

    /** On a phone west of GMT (GMT-05:00) the timetable asks for the month with the offset's sign (it sent 05:00, an eastern zone). */
    @Test
    fun timetableSendsAWesternOffsetWithItsSign() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
        try {
            backend.on("GET", "/api/student-session-timetable", 200, Backend.abpResult("{}"))
            val more = MoreTab(backend)
            if (!more.openTimetable()) return
            assertTrue(TvScreens.awaitUntil { backend.rest.requestsTo("GET", "/api/student-session-timetable").isNotEmpty() })
            val query = URLDecoder.decode(backend.rest.requestsTo("GET", "/api/student-session-timetable").single().query!!, "UTF-8")
            assertTrue(query, query.contains("timeZoneOffset=-05:00"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The testpapers are listed (with no note that there are none); a card opens the paper, which asks for its viewer token. */
    @Test
    fun testpaperCardOpensThePaper() {
        backend.on("GET", "/api/testpaper/subjects", 200, Backend.abpResult("""[{"id":"11","subjectId":"3","name":"Science"}]"""))
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult(
            """{"attemptsRemaining":3,"subjectHistories":[{"paperId":"P-9","title":"Light quiz","subjectName":"Science","testPaperType":"standard"}]}"""))
        backend.on("POST", "/api/v2/testpaper/token", 200, Backend.abpResult("""{"embedToken":"E-1"}"""))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem7, R.id.contentLayout)
        var list: RecyclerView? = null
        TestDevice.idleUntil(30) {
            list = more.inPages(R.id.rvTestpapers)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        assertFalse(more.screen.findViewById<View>(R.id.componentNoInternet).isShown)  // online: no "No internet" card
        // No "no testpaper resources" note over them, on the screen or its page (the page's content, which holds the list).
        val page = list!!.parent.parent as View
        assertFalse(more.screen.findViewById<View>(R.id.tvNoResource).isShown || page.findViewById<View>(R.id.tvNoResource).isShown)
        assertFalse(page.findViewById<View>(R.id.searchButton).isShown)  // a blank button that nothing hears
        // Nor "No test paper results found." or "No standard test papers." over them.
        assertFalse(page.findViewById<View>(R.id.tvNoFilterResult).isShown || page.findViewById<View>(R.id.tvNoTestpaper).isShown)
        list!!.row(list!!.adapter!!.itemCount - 1).performClick()
        TestDevice.idle()
        assertEquals(R.id.viewTestpaperFragment, more.destination)
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/v2/testpaper/token").isNotEmpty() }
        assertEquals("P-9", JSONObject(backend.rest.requestsTo("POST", "/api/v2/testpaper/token").single().body).getString("paperId"))
    }
}
