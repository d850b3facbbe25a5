/*
 * Robolectric tests that open the teacher dashboard, switch to the More tab, navigate to the
 * announcements screen and check the ongoing tab against a stubbed page from
 * ongoing-announcements-teacher. Each test stubs that endpoint before opening the screen, since
 * the fragment requests the page as it opens. The list is measured and laid out by hand so its
 * view holders exist and can be inspected. ongoingCard builds a one-item page for announcement 7
 * and returns the activity with that card, so later tests click its buttons and check the
 * navigation destination or the request that was sent.
 */
package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.chatroom.ChatScreens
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The teacher's announcements, reached from the More tab: the ongoing tab lists what the server gives.
 * The list's items carry a java.io.File (TeacherAnnouncementFilePojo.file), which Gson reflects on: on a
 * JVM this needs --add-opens java.base/java.io=ALL-UNNAMED in surefire's argLine (ART has no modules).
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementListTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        // The stored teacher is needed before openDashboard, which each test reaches through
        // openAnnouncements.
        TeacherScreens.storeTeacher(context)
    }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    /**
     * The navigation action starts from moreFragment, so the More tab must be selected and idle
     * before navigate is called.
     */
    private fun openAnnouncements(): TeacherDashboardActivity {
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.moreFragment
        TeacherScreens.idle()
        activity.navController!!.navigate(R.id.action_moreFragment_to_teacherAnnouncementFragment)
        TeacherScreens.idle()
        return activity
    }

    /** Each card lists its own files: the first its two, the second none. */
    @Test
    fun ongoingAnnouncementsAreListed() {
        // A template formatted with id, title and file-list JSON in that order; item.format(2,
        // "Exam week", "[]") gives card 2 with no files.
        val item = """{"announcementId":%d,"title":"%s","message":"Bring your kit","announcementType":"General",
            "availableAt":"2026-01-05T08:00:00","announcementCreatedDateTime":"2026-01-05T08:00:00","announcementFiles":%s}"""
        val files = """[{"fileTitle":"Kit list.pdf","fileType":"file","fileUrl":"files/kit.pdf"},
            {"fileTitle":"Map.png","fileType":"file","fileUrl":"files/map.png"}]"""
        // One page of two items; totalCount matches the items given.
        backend.on("GET", "/api/v2/ongoing-announcements-teacher", 200, Backend.abpResult(
            """{"items":[${item.format(1, "Sports day", files)},${item.format(2, "Exam week", "[]")}],"totalCount":2}"""))
        val activity = openAnnouncements()
        TestDevice.idleUntil { activity.findViewById<RecyclerView>(R.id.rvOngoingAnnouncements)?.adapter?.itemCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.rvOngoingAnnouncements)
        assertEquals(2, list.adapter?.itemCount)
        // measure(0, 0) is an unspecified measure; laying out at 1080 by 4000 attaches holders for
        // both cards, without which findViewHolderForAdapterPosition returns null and `!!` throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Reads each card's nested attachment list by its attached children, so the expected names
        // also fix their order and the empty list for card 2.
        assertEquals(listOf(listOf("Kit list.pdf", "Map.png"), listOf()), (0..1).map { card ->
            list.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<RecyclerView>(R.id.rvFileAttachment).run {
                (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvAttachment).text.toString() } } })
        // The exact query pins the first page, page index 0, 100 records per page and the mobile
        // flag.
        assertEquals("pageNumber=0&recordPerPage=100&isMobile=true",
            backend.rest.requestsTo("GET", "/api/v2/ongoing-announcements-teacher").first().query)
    }

    @Test
    fun ongoingServerErrorShowsTheServersMessage() {
        backend.on("GET", "/api/v2/ongoing-announcements-teacher", 500, Backend.abpError(0, "Announcements are closed"))
        openAnnouncements()
        TestDevice.idleUntil { "Announcements are closed" in TestDevice.dialogsShown() }
        // Filtering to dialogs naming announcements ignores unrelated ones; comparing with a
        // one-item list asserts the message showed exactly once.
        assertEquals(listOf("Announcements are closed"), TestDevice.dialogsShown().filter { "Announcements" in it })
    }

    /** The ongoing tab with one announcement of [type] (and the [more] fields), and its card laid out. */
    private fun ongoingCard(type: String, more: String = ""): Pair<TeacherDashboardActivity, View> {
        // The more text is spliced in before availableAt, so a non-empty value must end with a
        // comma; the empty default keeps the JSON valid.
        backend.on("GET", "/api/v2/ongoing-announcements-teacher", 200, Backend.abpResult(
            """{"items":[{"announcementId":7,"message":"Bring your kit","announcementType":"$type",$more
            "availableAt":"2026-01-05T08:00:00","announcementCreatedDateTime":"2026-01-05T08:00:00"}],"totalCount":1}"""))
        val activity = openAnnouncements()
        val list = activity.findViewById<RecyclerView>(R.id.rvOngoingAnnouncements)
        TestDevice.idleUntil { list.adapter?.itemCount == 1 }
        // The same manual layout as above, needed before the card's holder can be fetched.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return activity to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun editOnAGeneralCardOpensItsForm() {
        val (activity, card) = ongoingCard("General")
        card.findViewById<View>(R.id.btnReportOrEdit).performClick()
        TeacherScreens.idle()
        // On a General card btnReportOrEdit edits, so it lands on the new-announcement form.
        assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)
    }

    @Test
    fun stopOnACardStopsItOnceConfirmed() {
        backend.on("PUT", "/api/stop-announcement", 200, Backend.abpResult("{}"))
        val (_, card) = ongoingCard("General")
        card.findViewById<View>(R.id.btnStop).performClick()
        TeacherScreens.idle()
        // The stop waits for this confirmation; clicking the latest dialog's Okay is what lets the
        // PUT go out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        val sent = TeacherScreens.awaitRequests(backend, "PUT", "/api/stop-announcement").single()
        // 7 is the id ongoingCard gives its only announcement.
        assertEquals(7, JSONObject(sent.body).getInt("announcementId"))
    }

    /** A consent card's button is its full report, which asks for the announcement's detail. */
    @Test
    fun fullReportOfAConsentCardAsksForItsDetail() {
        backend.on("GET", "/api/v2/announcement-detail/7", 200, Backend.abpResult(
            """{"consentOptions":[{"title":"Yes"},{"title":"No"}],"users":[]}"""))
        val (activity, card) = ongoingCard("Consent")
        card.findViewById<View>(R.id.btnReportOrEdit).performClick()
        // Exactly one detail request for id 7 must follow the click before the report screen is
        // checked.
        assertEquals(1, TeacherScreens.awaitRequests(backend, "GET", "/api/v2/announcement-detail/7").size)
        TeacherScreens.idle()
        assertEquals(R.id.newAnnouncementFullReportFragment, activity.navController?.currentDestination?.id)
    }

    /** The full report of a consent card lists a link with no title by its address (its label was empty). */
    @Test
    fun fullReportShowsALinkWithNoTitleByItsAddress() {
        backend.on("GET", "/api/v2/announcement-detail/7", 200, Backend.abpResult(
            """{"consentOptions":[{"title":"Yes"},{"title":"No"}],"announcementUsers":[]}"""))
        // A link entry with an empty title; the trailing comma is required by how ongoingCard
        // splices this text.
        val (activity, card) = ongoingCard("Consent", """"announcementFiles":[
            {"fileTitle":"","fileType":"link","fileUrl":"https://school.example/map"}],""")
        card.findViewById<View>(R.id.btnReportOrEdit).performClick()
        TeacherScreens.awaitRequests(backend, "GET", "/api/v2/announcement-detail/7")
        val screen = activity.window.decorView
        ChatScreens.idle { "https://school.example/map" in ChatScreens.texts(screen) }
        // The texts found are the failure message, so a miss shows what the screen did list.
        assertTrue(ChatScreens.texts(screen).toString(), "https://school.example/map" in ChatScreens.texts(screen))
    }

    /** A link shows its title, or its address when it has none. */
    @Test
    fun linkAttachmentsShowTheirTitleOrElseTheirAddress() {
        // The untitled link comes first, so the expected list checks both the fallback to the
        // address and the order.
        val (_, card) = ongoingCard("General", """"announcementFiles":[
            {"fileTitle":"","fileType":"link","fileUrl":"https://school.example/map"},
            {"fileTitle":"Sports rules","fileType":"link","fileUrl":"https://school.example/rules"}],""")
        val links = card.findViewById<RecyclerView>(R.id.rvFileAttachment)
        assertEquals(listOf("https://school.example/map", "Sports rules"),
            (0 until links.childCount).map { links.getChildAt(it).findViewById<TextView>(R.id.tvAttachment).text.toString() })
    }

    /** An announcement with no classes and no grades is titled as sent to the entire audience. */
    @Test
    fun announcementToNoClassIsTitledAsSentToTheEntireAudience() {
        // Only announcementReceivers is added, with no class or grade fields, which the card
        // titles as sent to that whole audience.
        val (_, card) = ongoingCard("General", """"announcementReceivers":"Students",""")
        assertEquals("Sent to the entire Students", card.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
