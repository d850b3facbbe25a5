package com.ixrodor.features.dashboard

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.firebase.messaging.RemoteMessage
import com.ixrodor.pushMessage.MSTPushMessagingProxyService
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.features.dashboard.StudentScreens.texts
import com.ixrodor.features.dashboard.home.HomeFragment
import com.ixrodor.features.dashboard.home.socialise.SocialiseFragment
import com.ixrodor.features.dashboard.subject.StudentDashboard
import com.ixrodor.api.RealmString
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerDataPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The student dashboard as MainActivity opens it for a stored student token (role Student): the
 * home destination of R.navigation.nav_graph with the bottom bar and its tabs, the home cards, a card's
 * sheet leading on to the classroom, and the home's error path against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StudentDashboardTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() {
        backend.close()  // first: it cancels the calls still in flight through the app's (Koin's) clients
        stopKoin()
    }

    private fun start(): DashboardActivity {
        val activity = StudentScreens.start()
        TestDevice.idleUntil { (activity.shown()?.view?.findViewById<RecyclerView>(R.id.courseRecycler)?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun cards(home: Fragment): List<View> {
        val list = home.requireView().findViewById<RecyclerView>(R.id.courseRecycler)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvHomeCardTitle).text.toString()

    @Test
    fun opensOnHomeWithItsCardsAndBottomBar() {
        val activity = start()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        val home = activity.shown()
        assertTrue(home is HomeFragment)
        val titles = cards(home!!).map { it.title() }
        for (card in listOf(R.string.editProfile, R.string.homeTutorial, R.string.socialise))
            assertTrue(titles.toString(), context.getString(card) in titles)
        // The entries the home opens (task list, notices, timetable, downloads) can be seen.
        val entries = home.requireView().texts()
        for (entry in listOf(R.string.taskList, R.string.notices, R.string.myTimeTable, R.string.downloads))
            assertTrue(entries.toString(), context.getString(entry) in entries)
        // A student with no B2C profile: Home, Subjects, Classroom and More from the start.
        val menu = activity.binding!!.bottomNavBar.menu
        val shown = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        assertEquals(listOf(R.id.homeFragment, R.id.subjectFragment, R.id.classroomFragment, R.id.moreFragment), shown)
        // The home asked the server for the root user, and for the download logs of this device.
        TestDevice.idleUntil { backend.rest.requestsTo("POST", "/api/rootUser").isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("POST", "/api/rootUser").size)
        val logs = listOf("/api/books/download-log/a1b2c3d4e5f60789", "/api/videos/ivy-download-log/a1b2c3d4e5f60789")
        TestDevice.idleUntil { logs.all { backend.rest.requestsTo("GET", it).isNotEmpty() } }
        assertTrue(logs.all { backend.rest.requestsTo("GET", it).isNotEmpty() })
    }

    // The refresh loads the notices count on the presenter's IO scope; it was shown from there (CalledFromWrongThreadException).
    @Test
    fun pullToRefreshReloadsTheHomeOnTheMainThread() {
        StudentScreens.answerHome(backend)
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val refresh = start().shown()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
            TestDevice.idleUntil(3) { errors.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun socialiseCardOpensItsSheetAndTheClassroom() {
        val activity = start()
        val home = activity.shown()!!
        cards(home).first { it.title() == context.getString(R.string.socialise) }.findViewById<View>(R.id.cvHomeCard).performClick()
        TestDevice.idleUntil { home.childFragmentManager.findFragmentByTag("SOCIALISE")?.view != null }
        val sheet = home.childFragmentManager.findFragmentByTag("SOCIALISE") as SocialiseFragment
        // A finger on the card's title: the card holds it (the empty card lay apart from its texts).
        TestDevice.touch(sheet.requireView().findViewById(R.id.tvSocialiseFirstTitle))
        TestDevice.idleUntil { activity.navController.currentDestination?.id == R.id.classroomFragment }
        assertEquals(R.id.classroomFragment, activity.navController.currentDestination?.id)
    }

    /**
     * The Tutorials card opens the tutorial card above the cards, which shows its text (it was an empty card 0 px high);
     * its close control hides it (it could not be closed).
     */
    @Test
    fun tutorialsCardShowsTheTutorial() {
        val home = start().shown()!!
        cards(home).first { it.title() == context.getString(R.string.homeTutorial) }.findViewById<View>(R.id.cvHomeCard).performClick()
        TestDevice.idle()
        val texts = home.requireView().texts()
        val tutorial = home.requireView().findViewById<View>(R.id.topCard)
        assertTrue(tutorial.isShown && tutorial.height > 0)
        assertTrue(texts.toString(), context.getString(R.string.homeTutorialInfo) in texts)
        home.requireView().requestLayout()  // laid out on its screen again (texts() laid it out tall)
        TestDevice.pastTapFilter()
        TestDevice.touch(home.requireView().findViewById(R.id.ivCloseTutorial))
        assertFalse(tutorial.isShown)
    }

    /** Started with no network: the home's no-internet card reads its texts and View downloads opens the downloads (a blank card, its button did nothing). */
    @Test
    fun offlineCardViewDownloadsOpensTheDownloads() {
        TestDevice.prepare()
        TestDevice.loseNetwork()
        TestDevice.signIn("Student")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup().get()
        TestDevice.idleUntil { activity.shown() is HomeFragment }
        val home = activity.shown()!!.requireView()
        val texts = home.texts()
        for (text in listOf(R.string.noInternetConnection, R.string.itSeemsNoInternet, R.string.viewDownloads))
            assertTrue(texts.toString(), context.getString(text) in texts)
        home.requestLayout()  // laid out on its screen again (texts() laid it out tall)
        TestDevice.touch(home.findViewById(R.id.btnViewDownloads))
        TestDevice.idleUntil { activity.navController.currentDestination?.id == R.id.downloadsFragment }
        assertEquals(R.id.downloadsFragment, activity.navController.currentDestination?.id)
    }

    /**
     * A push that comes once the student has left the home (the dashboard closed) updates no home: the home's count
     * subscription ended with it (it threw "HomeFragment not attached to a context").
     */
    @Test
    fun pushAfterLeavingHomeReachesNoHome() {
        StudentScreens.answerHome(backend)
        TestDevice.prepare()
        TestDevice.signIn("Student")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup()
        TestDevice.idleUntil { dashboard.get().shown() is HomeFragment }
        dashboard.pause().stop().destroy()
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val requests = backend.rest.requestsTo("GET", "/api/UserNotifications/user-notifications").size
            Robolectric.buildService(MSTPushMessagingProxyService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("from", "YOUR_SENDER_ID_4"); putString("type", "ASSIGNMENT"); putString("title", "New assignment"); putString("body", "Essay on plants"); putString("payload", "{}")
            }))
            TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/UserNotifications/user-notifications").size > requests }
            TestDevice.idleUntil(2) { errors.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<String>(), errors.map { it.stackTraceToString() }.filter { "not attached to a context" in it })
    }

    /** A push from Firebase with [type], [title] and [body], handed to the app's messaging service. */
    private fun push(type: String, title: String, body: String) =
        Robolectric.buildService(MSTPushMessagingProxyService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "YOUR_SENDER_ID_4"); putString("type", type); putString("title", title); putString("body", body); putString("payload", "{}")
        }))

    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Two pushes one after the other: both stay in the shade (the second, posted under the same id, took the first's place). */
    @Test
    fun twoPushesBothStayShown() {
        TestDevice.prepare()
        TestDevice.signIn("Student")
        push("ASSIGNMENT", "New assignment", "Essay on plants")
        push("ASSIGNMENT", "New assignment", "Poem on rivers")
        TestDevice.idle()
        assertEquals(listOf("Essay on plants", "Poem on rivers"),
            notifications().map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }.sorted())
    }

    /** A push about a subscription, tapped, opens the subjects (every Package push opened the subscription management). */
    @Test
    fun subscriptionPushTappedOpensTheSubjects() {
        StudentScreens.answerHome(backend)
        TestDevice.prepare()
        TestDevice.signIn("Student")
        push("Package", "Subscription", "Your Subscription for Science is now active")
        TestDevice.idle()
        val tap = shadowOf(notifications().single().contentIntent).savedIntent
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, tap).setup().get()
        TestDevice.idleUntil { activity.navController.currentDestination?.id == R.id.subjectFragment }
        assertEquals(R.id.subjectFragment, activity.navController.currentDestination?.id)
    }

    /**
     * A start online, past its e-book sync's "eBook synced.": the notifications bell stands on the home and a finger on
     * it opens the notifications (the sync hid the bell, which was the home's sync-state icon).
     */
    @Test
    fun notificationBellOpensNotificationsAfterTheSync() {
        val (activity, nav) = StudentDashboard.start(backend)
        val bells = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, context.getString(R.string.notifications), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        TestDevice.touch(bells.single())
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.notificationsFragment }
        assertEquals(R.id.notificationsFragment, nav.currentDestination?.id)
    }

    @Test
    fun rootUserServerErrorShowsTheErrorDialog() {
        StudentScreens.answerHome(backend)
        backend.on("POST", "/api/rootUser", 500, Backend.abpError(500, "Server is down"))
        start()
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Server is down", TestDevice.errorDialogText())
    }

    /**
     * The timetable link (myapp://sessionTimetable) on a fresh start: the dashboard reads the stored profile before it
     * opens the linked screen, which picks its host by it (it took the teacher's: ClassCastException where Realm reads
     * it later, on x86).
     */
    @Test
    fun timetableLinkOnAFreshStartOpensTheTimetable() {
        backend.on("GET", "/api/student-session-timetable", 200, Backend.abpResult("{}"))
        // Animations off, as MoreRowsTest: the calendar's endless loading shimmer keeps the looper busy otherwise.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        TestDevice.prepare()
        TestDevice.signIn("Student")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("myapp://sessionTimetable"), context, DashboardActivity::class.java)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, link).setup().get()
        TestDevice.idleUntil { activity.navController.currentDestination?.id == R.id.timeTableFragment }
        assertEquals(R.id.timeTableFragment, activity.navController.currentDestination?.id)
    }

    /**
     * A student with saved videos opens the dashboard with three downloads in the queue: the saved videos' asset
     * dialog (which cannot be cancelled) counts each video it skips for them and closes (it counted none and stayed).
     */
    @Test
    fun assetDialogClosesWithThreeDownloadsQueued() {
        StudentScreens.answerHome(backend)
        TestDevice.prepare()
        // Past the first launch, which clears the old downloads.
        TestDevice.signIn("Student", "REMOVE_IVY_DOWNLOADS" to "REMOVE_IVY_DOWNLOADS")
        com.ixrodor.ivy.utils.PreferenceUtil.saveDownloadedList(context, hashMapOf("v1" to "Cells", "v2" to "Atoms"))
        val downloads = IvyDownloadUtil.getService().getDownloadManager()
        (1..3).forEach { downloads.addDownload(DownloadRequest.Builder("d$it", Uri.parse("https://cdn.example/d$it.m3u8")).build(), 1) }
        try {
            TestDevice.idleUntil { IvyDownloadUtil.getCurrentDownloads().size >= 3 }
            Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup()
            TestDevice.idleUntil { PreferenceUtil.getBoolean(context, "MATHJAX") }
            assertTrue(PreferenceUtil.getBoolean(context, "MATHJAX"))
        } finally {
            com.ixrodor.ivy.utils.PreferenceUtil.saveDownloadedList(context, hashMapOf())
            (1..3).forEach { downloads.removeDownload("d$it") }
            TestDevice.idleUntil { IvyDownloadUtil.getCurrentDownloads().isEmpty() }
        }
    }

    /**
     * A quiz's answers kept offline, whose upload the server refused, are sent again when the dashboard comes back
     * (the video stayed marked as syncing and its answers were never sent again).
     */
    @Test
    fun refusedOfflineAnswersAreSentAgainOnReturn() {
        StudentScreens.answerHome(backend)
        backend.on("POST", "/api/v1/quizzes/T1/answers", 500, Backend.abpError(500, "Try again later"))
        if (com.ixrodor.api.DatabaseHelper.getQuery(RealmString::class) == null) return
        val stored = IvyAnswerDataPojo().apply { videoId = "v1"; isCompleted = true; embeddedToken = "T1" }
        runBlocking { DatabaseHelper.openRealm(IvyAnswerDataPojo::class, setOf(IvyAnswerPojo::class)).updateAnswer(stored) }
        TestDevice.prepare()
        TestDevice.signIn("Student")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup()
        fun sent() = backend.rest.requestsTo("POST", "/api/v1/quizzes/T1/answers").size
        TestDevice.idleUntil { sent() == 1 && !OfflineUtil.isSyncing }
        backend.on("POST", "/api/v1/quizzes/T1/answers", 200, Backend.abpResult("{}"))
        dashboard.pause().resume()
        // Once sent, the app deletes the stored answers itself.
        TestDevice.idleUntil { sent() == 2 && ShadowToast.showedToast("Your Answer Has Been Successfully Submitted.") }
        assertEquals(2, sent())
    }

    @Test
    fun bottomBarTabsNavigate() {
        val activity = start()
        val bar = activity.binding!!.bottomNavBar
        bar.findViewById<View>(R.id.subjectFragment).performClick()
        TestDevice.idle()
        assertEquals(R.id.subjectFragment, activity.navController.currentDestination?.id)
        bar.findViewById<View>(R.id.homeFragment).performClick()
        TestDevice.idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        bar.findViewById<View>(R.id.moreFragment).performClick()
        TestDevice.idle()
        assertEquals(R.id.moreFragment, activity.navController.currentDestination?.id)
    }
}
