package com.ixrodor.features.parentDashboard

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookChapterPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildFragment
import com.ixrodor.features.parentDashboard.home.activityPlatfrom.ActivityClassroomFragment
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.dashboard.more.editProfile.EditProfileFragment
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.ChapterReportDetailFragment
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The parent's dashboard, opened as MainActivity opens it for a stored parent token (child 42 chosen),
 * its tabs through the graph's destinations, linking a child by code, switching the child, the home's notices,
 * the linked-children screen and the Ivy report's class picker.
 * Which child is linked comes from the stored profile (Realm, x86 only): where the tests need the
 * activity's answer to "no child linked" they give it as the activity does (resetNavigation).
 */
@RunWith(RobolectricTestRunner::class)
class ParentDashboardTest {

    private lateinit var backend: Backend
    private lateinit var activity: ParentDashboardActivity
    private lateinit var controller: ActivityController<ParentDashboardActivity>
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        TestDevice.signIn("Parent", "CHILD" to "42")
        storeProfile()
    }

    /**
     * The parent's profile with children 42 and 43, stored as the sign-in stores it (where Realm runs, on x86;
     * on Arm the app's DatabaseHelper gives no query and the dashboard finds no stored profile).
     */
    private fun storeProfile() = runBlocking {
        val profile = ParentProfilePojo().apply {
            userId = 1
            childDetails.addAll(listOf(42 to "Hari", 43 to "Sita").map { (id, name) ->
                ChildDetailPojo().apply { studentUserId = id; studentName = name } })
        }
        DatabaseHelper.getQuery(ParentProfilePojo::class, setOf(ChildDetailPojo::class, FeaturePojo::class,
            ProfileChatroomPojo::class, ParentProfileSubjectPojo::class, ProfileTestpaperPojo::class,
            ProfileSubscriptionPojo::class, ProfileClassroomPojo::class))?.insert(profile, null, true)
    }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun openDashboard() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ParentDashboardActivity::class.java)
        controller = Robolectric.buildActivity(ParentDashboardActivity::class.java, intent).setup()
        activity = controller.get()
        TestDevice.announceNetwork()
        TestDevice.idle()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.parent_dashboard_nav_host_fragment) as NavHostFragment).navController
    }

    private fun screen(): Fragment = activity.supportFragmentManager
        .findFragmentById(R.id.parent_dashboard_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> laidOut(list: T): T = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    private fun realmRuns() = DatabaseHelper.getQuery(RealmString::class) != null

    /**
     * The activity sets its bar up (Home in place of Link child) once the stored profile (Realm, x86) shows a linked child;
     * without Realm its answer is given here.
     */
    private fun setUpBarWithoutRealm() {
        if (!realmRuns()) activity.run {
            UserUtil.isInitialized = true
            updateMenuItems()
            binding!!.bottomNavBar.setOnItemSelectedListener { NavigationUI.onNavDestinationSelected(it, nav) }
        }
    }

    private fun activityRequests() = backend.rest.requestsTo("GET", "/api/activity-log/detailed-activity")

    @Test
    fun dashboardOpensWithItsSocketAndEachTabOpens() {
        openDashboard()
        assertEquals(R.id.parent_nav_graph, nav.graph.id)
        // Online, the Apollo socket opens with the stored token.
        TestDevice.idleUntil { backend.rest.webSockets.isNotEmpty() }
        val socket = backend.rest.webSockets.first()
        assertEquals("token=token", socket.request.query)
        val menu = activity.binding!!.bottomNavBar.menu
        for (tab in listOf(R.id.activityFragment, R.id.classroomFragment, R.id.moreFragment)) {
            assertNotNull(menu.findItem(tab))
            nav.navigate(tab)
            TestDevice.idle()
            assertEquals(tab, nav.currentDestination!!.id)
            assertNotNull(screen().view)
            assertFalse(screen().requireView().findViewById<View?>(R.id.componentNoInternet)?.isShown == true)  // online: no "No internet" card
        }
        // Each screen opened is told over the socket by its label.
        val told = generateSequence { socket.nextMessage(1) }.toList()
        assertTrue(told.toString(), told.containsAll(listOf("Navigated to activityFragment", "Navigated to moreFragment")))
    }

    @Test
    fun activityTabListsTheChildsRecentActivities() {
        backend.on("GET", "/api/activity-log/detailed-activity", 200, Backend.abpResult(
            """{"data":[{"date":"2026-12-14T09:00:00","events":[{"event":{"type":"EBOOK","subType":"READ"},"parameters":[{"value":1},{"value":2}]}]}]}"""))
        openDashboard()
        nav.navigate(R.id.activityFragment)
        TestDevice.idleUntil(30) { activity.findViewById<RecyclerView>(R.id.rvRecentActivities)?.adapter?.itemCount == 1 }
        assertTrue(activityRequests().single().query!!.contains("userId=42"))
        val list = laidOut(activity.findViewById<RecyclerView>(R.id.rvRecentActivities))
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvActivityTitle)
        // "<type> <action> <count>": an EBOOK event with two parameters counts 2.
        assertTrue(row.text.toString(), row.text.toString().lowercase().startsWith("ebook") && row.text.endsWith(" 2"))
        // The card opens the detailed activities, which list the same event without "No activity" (it always showed).
        activity.findViewById<View>(R.id.recentCard).performClick()
        TestDevice.idleUntil(30) { nav.currentDestination!!.id == R.id.recentActivitiesFragment && activity.findViewById<View>(R.id.llNoActivity) != null }
        assertEquals(R.id.recentActivitiesFragment, nav.currentDestination!!.id)
        assertFalse(activity.findViewById<View>(R.id.tvNoActivity).isShown)
    }

    @Test
    fun activityAndIvyReportServerErrorsAreShown() {
        backend.on("GET", "/api/activity-log/detailed-activity", 500, Backend.abpError(500, "Activity log is down"))
        backend.on("GET", "/api/class/7/user/42/average-tree", 500, Backend.abpError(500, "Ivy reports are down"))
        openDashboard()
        nav.navigate(R.id.activityFragment)
        TestDevice.idleUntil(30) { shownTexts().any { it.contains("Activity log is down") } }
        assertTrue(shownTexts().toString(), shownTexts().any { it.contains("Activity log is down") })
        // The parent closes the dialogs and opens the class's Ivy report, as the activity tab opens it.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        val ivyClass = Gson().fromJson("""{"classId":7,"isIvyClass":true}""", ChildClassPojo::class.java)
        nav.navigate(R.id.parent_ivy, bundleOf("CLASS_ID" to ivyClass, "CLASSES" to arrayListOf(ivyClass)))
        TestDevice.idleUntil(30) { shownTexts().any { it.contains("Ivy reports are down") } }
        assertTrue(shownTexts().toString(), shownTexts().any { it.contains("Ivy reports are down") })
    }

    /** The activity tab's Ivy report: a row (a card) of its class picker picks the class whose report is asked for. */
    @Test
    fun ivyReportOpensTheClassPicked() {
        val tree = { id: Int -> "/api/class/$id/user/42/average-tree" }
        backend.on("GET", tree(7), 200, Backend.abpResult("{}"))
        val classes = Gson().fromJson("""[{"classId":7,"className":"Seven","isIvyClass":true},
            {"classId":8,"className":"Eight","isIvyClass":true}]""", Array<ChildClassPojo>::class.java)
        openDashboard()
        nav.navigate(R.id.parent_ivy, bundleOf("CLASS_ID" to classes[0], "CLASSES" to arrayListOf(*classes)))
        TestDevice.idleUntil(30) { backend.rest.requestsTo("GET", tree(7)).isNotEmpty() }
        activity.findViewById<View>(R.id.ivDropdownSubject).performClick()
        TestDevice.idle()
        val sheet = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.subjectRecycler) != null }
        val row = laidOut(sheet.findViewById<RecyclerView>(R.id.subjectRecycler)).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Eight", row.findViewById<TextView>(R.id.tvClassName).text.toString())
        TestDevice.touch(row.findViewById(R.id.tvClassName))
        // The sheet dragged up to its full height, as on a small screen, and Continue touched.
        (sheet as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestDevice.touch(sheet.findViewById<View>(R.id.continueText)!!)
        TestDevice.idleUntil(30) { backend.rest.requestsTo("GET", tree(8)).isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("GET", tree(8)).size)
    }

    private fun shownTexts() = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tvBody)?.text?.toString() }

    /** The link-child screen (the first screen with no child linked) with [code] typed in its three boxes. */
    private fun enterGuardianKey(code: String) {
        if (nav.currentDestination?.id != R.id.linkChildFragment) activity.resetNavigation(true)
        TestDevice.idle()
        assertEquals(R.id.linkChildFragment, nav.currentDestination!!.id)
        assertNotNull(activity.binding!!.bottomNavBar.menu.findItem(R.id.linkChildFragment))
        code.chunked(4).forEachIndexed { i, part ->
            activity.findViewById<EditText>(listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3)[i]).setText(part)
        }
        TestDevice.touch(activity.findViewById(R.id.btnVerifyKey))
    }

    private fun codeSent() = backend.rest.requestsTo("POST", "/api/apply-code")

    @Test
    fun childIsLinkedByItsGuardianKey() {
        backend.on("POST", "/api/apply-code", 200, Backend.abpResult("""{"isSuccess":true,"studentUserId":43}"""))
        openDashboard()
        activity.resetNavigation(true)
        TestDevice.idle()
        // Before a key is verified the screen shows no invalid-key text and no spinner.
        assertFalse(activity.findViewById<View>(R.id.tvLinkChildInvalid).isShown)
        assertFalse((activity.findViewById<View>(R.id.otpLinkChild).parent as View).findViewById<View>(R.id.progressBar).isShown)
        enterGuardianKey("AB12CD34EF56")
        TestDevice.idleUntil(30) { codeSent().isNotEmpty() }
        assertEquals("AB12CD34EF56", JSONObject(codeSent().single().body).getString("code"))
    }

    @Test
    fun shortOrWrongKeyIsRefused() {
        backend.on("POST", "/api/apply-code", 200, Backend.abpResult(
            """{"isSuccess":false,"errorCode":0,"message":"This key is not valid.","failedAttempt":2,"maxFailedAttemptCount":3}"""))
        openDashboard()
        val invalid = { activity.findViewById<TextView>(R.id.tvLinkChildInvalid) }
        enterGuardianKey("AB12")
        assertEquals(View.VISIBLE, invalid().visibility)
        assertEquals(activity.getString(R.string.enterValidGuardianKey), invalid().text.toString())
        assertTrue(codeSent().isEmpty())

        TestDevice.pastTapFilter() // the verify button takes one tap per 300 ms
        enterGuardianKey("AB12CD34EF56")
        TestDevice.idleUntil(30) { invalid().text.contains("This key is not valid.") }
        assertEquals("This key is not valid. You have 2 attempts left.", invalid().text.toString())
    }

    @Test
    fun switchedChildIsTheOneWhoseActivityIsShown() {
        openDashboard()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        // Home's first card opens the child picker.
        val cards = laidOut(activity.findViewById<RecyclerView>(R.id.rvHomeCards))
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cvHomeCard).performClick()
        TestDevice.idle()
        val picker = screen().childFragmentManager.findFragmentByTag("DIALOG") as SelectAddChildFragment
        // The picker's rows are the stored profile's children (Realm, x86 only): Sita's row (a card) is tapped;
        // without Realm the row's tap is given here.
        if (realmRuns()) {
            val row = laidOut(picker.binding!!.rvSelectChild).findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals("Sita", row.findViewById<TextView>(R.id.tvSelectChildName).text.toString())
            assertEquals(View.GONE, row.findViewById<View>(R.id.chipLite).visibility)
            row.performClick()
        } else picker.adapter.itemClickSignal.dispatch(ChildDetailPojo().apply { studentUserId = 43; studentName = "Sita" })
        picker.binding!!.btnContinue.performClick()
        TestDevice.idle()
        assertEquals("43", PreferenceUtil.getString(activity, "CHILD"))

        nav.navigate(R.id.activityFragment)
        TestDevice.idleUntil(30) { activityRequests().isNotEmpty() }
        assertTrue(activityRequests().single().query!!.contains("userId=43"))
    }

    /** Home → task list: the child's classes of the day are asked for with the child's id as userId (it went out as classId). */
    @Test
    fun homeTaskListAsksForTheChildsClasses() {
        backend.on("GET", "/api/in-class-session/upcoming-session", 200, Backend.abpResult("""[{"session":[],"total":0}]"""))
        openDashboard()
        TestDevice.touch(activity.findViewById(R.id.cvHomeTask))
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/in-class-session/upcoming-session").isNotEmpty() }
        assertEquals(R.id.taskListFragment, nav.currentDestination?.id)
        val query = backend.rest.requestsTo("GET", "/api/in-class-session/upcoming-session").first().query!!
        assertTrue(query, "userId=42" in query && "classId" !in query)
    }

    /**
     * Classroom: the child's classes of the subject are asked for with the subject as subjectId and the child as userId (they
     * went out swapped), and listed. The second subject picked, Home, then the Classroom tab again: the tab comes back to that
     * subject and its class (the subject's position went to the one-class spinner, whose listener threw IndexOutOfBounds).
     */
    @Test
    fun classroomListsTheChildsClassesOfTheSubject() {
        backend.on("GET", "/api/user/classroom-subjects", 200, Backend.abpResult("""[{"id":1,"subjectId":7,"subjectName":"Science","name":"Science"},
            {"id":2,"subjectId":12,"subjectName":"English","name":"English"}]"""))
        backend.on("GET", "/api/user/classroom-details", 200, Backend.abpResult("""[{"id":30,"classId":30,"className":"Class 8A","classroomId":30}]"""))
        openDashboard()
        setUpBarWithoutRealm()
        TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.classroomFragment))
        fun header() = (screen() as? ClassroomFragment)?.binding
        fun classes() = header()?.spinnerClass?.adapter?.count ?: 0
        TestDevice.idleUntil { classes() > 0 }
        assertEquals("subjectId=7&userId=42", backend.rest.requestsTo("GET", "/api/user/classroom-details").first().query)
        assertEquals(1, classes())
        TestDevice.touch(header()!!.spinnerSubject)
        TestDevice.touchListRow(1)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/user/classroom-details").any { it.query!!.startsWith("subjectId=12&") } }
        TestDevice.idleUntil(2) { false }
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors {
            TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.homeFragment))
            TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.classroomFragment))
            TestDevice.idleUntil(3) { false }
        })
        assertEquals(listOf("English", "Class 8A"), listOf(header()!!.spinnerSubject.selectedItem, header()!!.spinnerClass.selectedItem))
    }

    /** Home's classroom card opens the classroom with its tutorial pop-up, which a finger on Close closes (only back did). */
    @Test
    fun classroomPopupClosesOnItsClose() {
        openDashboard()
        // Home's third card opens the classroom with its pop-up.
        laidOut(activity.findViewById<RecyclerView>(R.id.rvHomeCards)).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cvHomeCard).performClick()
        fun popup() = (screen() as? ClassroomFragment)?.childFragmentManager?.findFragmentByTag("DIALOG") as? ActivityClassroomFragment
        TestDevice.idleUntil { popup()?.dialog?.isShowing == true }
        (popup()!!.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED  // dragged up: on a small screen Close lies at its foot
        TestDevice.touch(popup()!!.binding!!.btnClose)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the player is let go before the pop-up closes
        assertEquals(null, popup())
    }

    /** Home: no e-mail notice for a confirmed e-mail (or none stored), and the unread-notice bar once a refresh has counted the notices. */
    @Test
    fun homeShowsTheUnreadNoticesAfterARefresh() {
        backend.on("GET", "/api/v2/ongoing-announcements-parent/42", 200, Backend.abpResult("""{"items":[{},{}]}"""))
        openDashboard()
        val notice = activity.findViewById<View>(R.id.llNotice)
        assertFalse(activity.findViewById<View>(R.id.btnResendEmail).isShown)
        assertFalse(notice.isShown)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(activity.findViewById(R.id.refreshLayout), "mListener").onRefresh()
        TestDevice.idleUntil(30) { notice.isShown }
        assertEquals("2 unread notices", activity.findViewById<TextView>(R.id.tvUnreadNotice).text.toString())
    }

    private fun openAccountRow(row: Int) {
        openDashboard()
        nav.navigate(R.id.moreFragment)
        TestDevice.idle()
        // Each row is tapped on its title, as a finger does (the rows' tap targets held nothing: a tap did nothing).
        for ((item, title) in listOf(R.id.moreItem1 to R.id.tvMoreItem_Title, row to R.id.title)) {
            val view = screen().requireView().findViewById<View>(item)
            TestDevice.tap(view, view.findViewById(title))
        }
    }

    /** More hides the rows a parent has not (here Downloads); each row's views lay outside the part the screen hid. */
    @Test
    fun moreHidesTheRowsAParentHasNot() {
        storeProfile()
        openDashboard()
        nav.navigate(R.id.moreFragment)
        TestDevice.idle()
        if (!realmRuns()) return
        val downloads = activity.findViewById<View>(R.id.moreItem3).findViewById<View>(R.id.tvMoreItem_Title)
        TestDevice.idleUntil(30) { !downloads.isShown }
        assertFalse(downloads.isShown)
        assertTrue(activity.findViewById<View>(R.id.moreItem1).findViewById<View>(R.id.tvMoreItem_Title).isShown)
    }

    /**
     * More → Redeem coupon → its success, Home, then More again: the tab comes back to the redeemed subjects without sending
     * the used code again (it did, and the server's "used" answer left the screen).
     */
    @Test
    fun moreTabComesBackToTheRedeemedCoupon() {
        backend.on("POST", "/api/apply-coupon", 200, Backend.abpResult("""{"isSuccess":true,"subjects":[{"subjectId":3,"subjectName":"Science"}]}"""))
        openDashboard()
        setUpBarWithoutRealm()
        TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.moreFragment))
        nav.navigate(R.id.action_subscriptionFragment_to_redeemCouponFragment, bundleOf("USERNAME" to "Ram", "USER_EMAIL" to "ram@home.example"))
        TestDevice.idle()
        listOf(R.id.etCoupon1, R.id.etCoupon2, R.id.etCoupon3, R.id.etCoupon4).forEach { activity.findViewById<EditText>(it).setText("ABCD") }
        TestDevice.touch(activity.findViewById(R.id.btnRedeem))
        TestDevice.idleUntil(30) { activity.findViewById<View>(R.id.btnOkay)?.isShown == true }
        backend.on("POST", "/api/apply-coupon", 400, Backend.abpError(400, "Coupon is already used"))
        activity.binding!!.bottomNavBar.selectedItemId = R.id.homeFragment
        TestDevice.idle()
        activity.binding!!.bottomNavBar.selectedItemId = R.id.moreFragment
        TestDevice.idle()
        TestDevice.idleUntil(5) { backend.rest.requestsTo("POST", "/api/apply-coupon").size > 1 }
        assertEquals(1, backend.rest.requestsTo("POST", "/api/apply-coupon").size)
        assertEquals(R.id.redeemCouponSuccessFragment, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.btnOkay).isShown)
    }

    /** More → Account → Edit profile opens the profile form (the parent graph had no such destination: the tap threw). */
    @Test
    fun accountOpensEditProfile() {
        openAccountRow(R.id.lAccountEditProfile)
        assertEquals(R.id.editProfileFragment, nav.currentDestination!!.id)
        assertTrue(screen() is EditProfileFragment)
    }

    /** Notifications → a reply to an announcement opens its full report (its binding gave a child view as the root: it threw). */
    @Test
    fun announcementReplyNotificationOpensTheFullReport() {
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult(
            """[{"id":7,"type":"ANNOUNCEMENT","title":"Ram sent a reply","message":"Yes","seen":true,"payload":"{}","creationTime":"03/14/2026 09:30"}]"""))
        openDashboard()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        nav.navigate(R.id.action_homeFragment_to_notificationsFragment)
        TestDevice.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvNotifications)
        TestDevice.idleUntil(30) { (list.adapter?.itemCount ?: 0) > 0 }
        laidOut(list).getChildAt(0).findViewById<View>(R.id.clUserNotification).performClick()
        TestDevice.idle()
        assertEquals(R.id.newAnnouncementFullReportFragment, nav.currentDestination!!.id)
        assertNotNull(screen().view)
    }

    /** More → Account → Delete account: a parent may go on, so "Back to account" (for users sent to their school) is not offered. */
    @Test
    fun deleteAccountOffersAParentNoWayBack() {
        openAccountRow(R.id.lAccountDeleteAccount)
        assertEquals(R.id.deleteAccountFragment, nav.currentDestination!!.id)
        assertFalse(activity.findViewById<View>(R.id.btnBackToAccount).isShown)
    }

    /** Activity → e-book → chapter → reports, online: the report is asked for, with no "No internet connection" (it always showed). */
    @Test
    fun ebookChapterReportOnlineShowsNoOfflineNotice() {
        val chapter = ActivityEbookChapterPojo().apply { chapterId = "5"; classId = 7; chapterName = "Light" }
        openDashboard()
        nav.navigate(R.id.reports, bundleOf("CHAPTER" to chapter))
        TestDevice.idleUntil(30) { backend.rest.requests.any { it.path == "/api/readers/5/intel-chapters-access-report" } }
        assertTrue(backend.rest.requests.any { it.path == "/api/readers/5/intel-chapters-access-report" })
        assertFalse(activity.findViewById<View>(R.id.tvNoInternet).isShown)
    }

    /** Activity → Ivy → a report opens the PDF viewer (myapp://pdfView) without the teacher's grade button (it always showed). */
    @Test
    fun ivyReportViewerHasNoGradeButton() {
        openDashboard()
        nav.navigate(Uri.parse("myapp://pdfView"))
        TestDevice.idle()
        assertEquals(R.id.report_viewer, nav.currentDestination!!.id)
        assertFalse(activity.findViewById<View>(R.id.btnEditGrade).isShown)
    }

    /** The activity tab with the child's class 7, once its classes came (its cards and range button answer then). */
    private fun openActivityTab() {
        backend.on("GET", "/api/child-classes", 200, Backend.abpResult("""[{"classId":7,"className":"Seven"}]"""))
        openDashboard()
        nav.navigate(R.id.activityFragment)
        // The cards act on the child's classes: the tab is ready once it shows the class.
        TestDevice.idleUntil(30) { activity.findViewById<TextView>(R.id.tvClassName)?.text == "Seven" }
    }

    /** Activity → the live-session card: the child's session is listed without "No live sessions" (it sat outside llNoSessions and always showed). */
    @Test
    fun liveSessionsListTheChildsSessionWithoutTheEmptyNote() {
        backend.on("GET", "/api/in-class-session/7/student/42", 200, Backend.abpResult("""[{"session":[{"id":"s1","name":"Algebra",
            "sessionType":"INCLASS","startTime":"2026-12-14T09:00:00","endTime":"2026-12-14T10:00:00"}]}]"""))
        openActivityTab()
        activity.findViewById<View>(R.id.subjectReport4).performClick()
        TestDevice.idleUntil(30) { activity.findViewById<RecyclerView>(R.id.rvSessions)?.adapter?.itemCount == 1 }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvSessions).adapter!!.itemCount)
        assertFalse(activity.findViewById<View>(R.id.tvNoLiveSessions).isShown)
    }

    /** Activity → the live-session card of a class that has no sessions: "No live sessions" shows (the empty answer left the card blank). */
    @Test
    fun liveSessionsOfAClassWithoutSessionsShowTheEmptyNote() {
        backend.on("GET", "/api/in-class-session/7/student/42", 200, Backend.abpResult("[]"))
        openActivityTab()
        activity.findViewById<View>(R.id.subjectReport4).performClick()
        TestDevice.idleUntil(30) { activity.findViewById<View>(R.id.tvNoLiveSessions)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.tvNoLiveSessions).isShown)
    }

    /** Activity → the range button: a finger on "Last 14 days" picks it and Apply shows it on the card (the rows held nothing: a tap on their words did nothing); reopened, the app shows the last 7 days again. */
    @Test
    fun rangeTappedOnItsWordsIsApplied() {
        openActivityTab()
        activity.findViewById<View>(R.id.statsCard).findViewById<View>(R.id.secondButton).performClick()
        TestDevice.idle()
        // Found among the shown dialogs: a late error dialog of the dashboard's loads may come after it.
        val sheet = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.llSevenDays) != null }
        // The ranges read one below another; only the picked one is ticked (each row showed a blank tick, all drew at the top left).
        assertReadingOrder(sheet.window!!.decorView, R.id.tvSelectRange, R.id.llSevenDays, R.id.llFourteenDays, R.id.llThirtyDays, R.id.llAllTime, R.id.llCustomRange, R.id.btnApplyRange)
        TestDevice.touch(sheet.findViewById(R.id.tvFourteenDays))
        assertEquals(listOf(R.id.ivFourteenDays), listOf(R.id.ivSevenDays, R.id.ivFourteenDays, R.id.ivThirtyDays, R.id.ivAllTime, R.id.ivCustomRange)
            .filter { sheet.findViewById<View>(it).isShown })
        val apply = sheet.findViewById<View>(R.id.btnApplyRange)
        (sheet as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED  // drawn up to its Apply button
        TestDevice.touch(apply)
        TestDevice.idle()
        val title = activity.findViewById<View>(R.id.statsCard).findViewById<TextView>(R.id.titleText)
        assertEquals(activity.getString(R.string.lastFourteenDays), title.text.toString())
        // The app left and opened again: the card goes back to the last 7 days and its title says so (it kept "Last 14 days").
        controller.pause().resume()
        TestDevice.idle()
        assertEquals(activity.getString(R.string.lastSevenDays), title.text.toString())
    }

    /**
     * Activity → Ivy → a video's report → Watch video opens the video's player (the parent graph had neither the
     * action nor the player: the tap threw). Tapped as the report shows: once the stored profile is read, a
     * parent's report hides the button.
     */
    @Test
    fun reportDetailWatchVideoOpensThePlayer() {
        openDashboard()
        val video = VideoPojo().apply { videoId = "v1"; subjectId = 5; videoTitle = "Light" }
        nav.navigate(R.id.action_parent_report_to_report_detail, bundleOf("VIDEO" to video, "CLASS_ID" to 7, "PARENT" to true))
        repeat(50) { if (screen() !is ChapterReportDetailFragment || screen().view == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        activity.findViewById<View>(R.id.btnWatchVideo).performClick()
        TestDevice.idle()
        assertEquals(R.id.ivyPlayerFragment, nav.currentDestination!!.id)
        assertTrue(screen() is IvyPlayerFragment)
    }

    /** More → Account → "Link child account": its texts in reading order and the stored children (x86), one of them removed, then back. */
    @Test
    fun linkedChildIsListedAndRemoved() {
        backend.on("DELETE", "/api/remove-child", 200, Backend.abpResult("null"))
        openAccountRow(R.id.lMoreLinkChild)
        assertEquals(R.id.linkChildAccountFragment, nav.currentDestination!!.id)
        assertEquals(activity.getString(R.string.addAChildAccount), activity.findViewById<TextView>(R.id.btnAddAccount).text.toString())
        // The title above Add a child account (the layout listed them by id, Add first)
        assertReadingOrder(activity, R.id.tvLinkChildTitle, R.id.btnAddAccount)
        if (!realmRuns()) return
        val list = activity.findViewById<RecyclerView>(R.id.rvLinkedAccounts)
        TestDevice.idleUntil(30) { list.adapter?.itemCount == 2 }
        val row = laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sita", row.findViewById<TextView>(R.id.tvStudentName).text.toString())
        row.findViewById<View>(R.id.ivStudentRemove).performClick()
        TestDevice.idle()
        // The remove dialog, found among those shown (an unanswered call's error dialog may come later)
        val remove = ShadowDialog.getShownDialogs().firstNotNullOf { it.findViewById<View>(R.id.btnRemoveChild) }
        assertReadingOrder(remove.rootView, R.id.tvRemoveChildTitle, R.id.tvRemoveChildInfo, R.id.btnRemoveChild)
        TestDevice.touch(remove)
        TestDevice.idleUntil(30) { backend.rest.requestsTo("DELETE", "/api/remove-child").isNotEmpty() }
        assertEquals("userId=43", backend.rest.requestsTo("DELETE", "/api/remove-child").single().query)
        // A finger on the back arrow (0x0 before) leaves the screen, the list laid out again where the screen has it
        list.requestLayout()
        TestDevice.pastTapFilter()
        TestDevice.touch(activity.findViewById(R.id.ivLinkChildBack))
        assertNotEquals(R.id.linkChildAccountFragment, nav.currentDestination!!.id)
    }
}
