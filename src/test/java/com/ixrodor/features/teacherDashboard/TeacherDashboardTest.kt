package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.ExperimentalComposeUiApi
import java.util.Locale
import java.time.format.DateTimeFormatter
import java.time.LocalDate
import org.robolectric.shadows.ShadowChoreographer
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.features.dashboard.more.tv.TvScreens
import androidx.compose.ui.platform.ViewRootForTest
import android.view.ViewGroup
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.google.android.material.tabs.TabLayout
import android.provider.Settings
import android.os.Looper
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.more.row
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookLevelPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.StudentSubjectEbookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The teacher's dashboard as MainActivity opens it for a stored teacher token: its home and its
 * bottom tabs, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherDashboardTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TeacherScreens.storeTeacher(context)
    }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun opensOnHome() {
        val activity = TeacherScreens.openDashboard(context)
        assertEquals(R.id.homeFragment, activity.navController?.currentDestination?.id)
        assertTrue(activity.binding!!.bottomNavBar.menu.findItem(R.id.homeFragment).isChecked)
        val profile = TeacherScreens.awaitRequests(backend, "GET", "/api/teacherProfile").single()
        assertEquals("Bearer token", profile.header("Authorization"))
    }

    @Test
    fun tabsOpenTheirScreens() {
        val activity = TeacherScreens.openDashboard(context)
        // The More tab waits for the data-binding mapper (DataBinderMapperImpl, not yet in the build).
        for (tab in listOf(R.id.classroomFragment, R.id.resourcesFragment, R.id.homeFragment)) {
            activity.binding!!.bottomNavBar.selectedItemId = tab
            TeacherScreens.idle()
            assertEquals(tab, activity.navController?.currentDestination?.id)
            assertFalse(activity.findViewById<View>(R.id.componentNoInternet).isShown)  // online: no "No internet" card
        }
    }

    /** More → Account: Edit profile and Two-factor sign-in open their screens (the graph gave the one no class, the other no action). */
    @Test
    fun accountRowsOpenTheirScreens() {
        val activity = TeacherScreens.openDashboard(context)
        for ((row, screen) in listOf(R.id.lAccountEditProfile to R.id.editProfileFragment, R.id.lAccountTwoFactor to R.id.twoFactor)) {
            activity.navController!!.navigate(R.id.moreFragment)
            for ((item, part) in listOf(R.id.moreItem1 to R.id.contentLayout, row to R.id.clItem)) {
                TeacherScreens.idle()
                activity.findViewById<android.view.View>(item).findViewById<android.view.View>(part).performClick()
            }
            TeacherScreens.idle()
            assertEquals(screen, activity.navController?.currentDestination?.id)
        }
    }

    /** Resources tab, My resources: the teaching resources screen lists the teacher's folders. */
    @Test
    fun myResourcesOpenTeachingResources() {
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TeacherScreens.idle()
        // No spinner that nothing stops (the tab shows its loading in layoutLinearLoading), no blank store buttons, and
        // no "No resources." / Change filters panel (it showed at all times; it is for a filter that finds nothing).
        val card = activity.findViewById<android.view.View>(R.id.cvMyResources)
        val tab = generateSequence(card) { it.parent as? android.view.View }.first { it.id == R.id.teacher_dashboard_nav_host_fragment }
        assertTrue(listOf(R.id.progressBar, R.id.btnOpenStore, R.id.btnSubscribe, R.id.tv_errorMessageLibrary, R.id.btnChange)
            .none { tab.findViewById<android.view.View>(it).isShown })
        // A finger on the card's title (the card held nothing and lay under the tab's other views), once the dashboard's
        // "eBook synced." snackbar has gone, as a user waits for it.
        TestDevice.pastSnackbar()
        TestDevice.touch(activity.findViewById(R.id.tvMyResourcesFolder))
        TeacherScreens.idle()
        assertEquals(R.id.teachingResourcesFragment, activity.navController?.currentDestination?.id)
        // Its My resources tab asks for the teacher's own folders, first page.
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/content").map { it.query }
        assertTrue(asked.toString(), "pageNumber=1&pageSize=10&search=&resourceType=MyResource" in asked)
    }

    private val subject = """{"subjectId":8,"name":"Science","subjectName":"Science","isStudentPremium":true}"""

    /**
     * The tab asks for the teacher's subjects; a subject opens as its row hands it on (ResourcesFragment.openSubject)
     * and lists its chapters for the teacher's class. The row itself waits for the subjects' trees and e-books to be
     * stored (Realm: none on Arm), so the subject goes as openSubject hands it, once the tab's trees have arrived.
     */
    @Test
    fun subjectOfTheResourcesTabListsItsChapters() {
        backend.on("GET", "/api/teacher-subject-dashboard", 200, Backend.abpResult("""{"items":[$subject]}"""))
        backend.on("GET", "/api/subjects/8/average-tree", 200, Backend.abpResult("""{"id":8,"chapters":[{"chapterId":11,"chapterName":"Light",
            "topics":[{"id":1,"topicName":"Mirrors","videos":[{"videoId":"t8","videoTitle":"Plane mirrors"}]}]}]}"""))
        backend.on("GET", "/api/subject/8/class-detail", 200, Backend.abpResult("""[{"classroomId":7,"classroomName":"Grade 5 A"}]"""))
        val activity = TeacherScreens.openDashboard(context)
        // The dashboard asks once as it starts (callAverageTree), the tab once more.
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/teacher-subject-dashboard").size
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TestDevice.idleUntil { LibraryHelper.isLoadingComplete && backend.rest.requestsTo("GET", "/api/teacher-subject-dashboard").size > asked }
        assertEquals(asked + 1, backend.rest.requestsTo("GET", "/api/teacher-subject-dashboard").size)
        val subjectPojo = Gson().fromJson(subject, SubjectPojo::class.java)
        activity.navController!!.navigate(R.id.action_resourcesFragment_to_chapterFragment, Bundle().apply { putParcelable("SUBJECT", subjectPojo) })
        TestDevice.idleUntil { (activity.findViewById<RecyclerView>(R.id.rvChapters)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(R.id.chapterFragment, activity.navController?.currentDestination?.id)
        // The subject's title, its subject and class pickers, then its chapters (26 views drew at the top left, svMain empty).
        assertReadingOrder(activity, R.id.tvHead, R.id.cvSubject, R.id.cvClass, R.id.tvChapterTitle, R.id.rvChapters)
        val chapters = activity.findViewById<RecyclerView>(R.id.rvChapters).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("Light", chapters.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvChapterName).text.toString())
        // The chapter lists its video from the tree as the screen stored it (Realm: x86; none on Arm).
        chapters.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clChapterItem).performClick()
        TestDevice.idleUntil { activity.navController?.currentDestination?.id == R.id.ivyChapterFragment }
        val stored = DatabaseHelper.getQuery(RealmString::class) != null
        TestDevice.idleUntil(if (stored) 10 else 1) { (activity.findViewById<RecyclerView>(R.id.rvIvyChapter)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(if (stored) 1 else 0, activity.findViewById<RecyclerView>(R.id.rvIvyChapter)?.adapter?.itemCount ?: 0)
    }

    /**
     * The chapter screen opened on its subject (the first of the teacher's two) then lists the chapters of
     * the subject the teacher picks next (ChapterPresenter: the launch subject is no longer turned back to).
     */
    @Test
    fun chapterScreenListsTheSubjectPickedAfterItsOwn() {
        val maths = """{"subjectId":9,"name":"Maths","subjectName":"Maths","isStudentPremium":true}"""
        backend.on("GET", "/api/teacher-subject-dashboard", 200, Backend.abpResult("""{"items":[$subject,$maths]}"""))
        backend.on("GET", "/api/subjects/8/average-tree", 200, Backend.abpResult("""{"id":8,"chapters":[{"chapterId":11,"chapterName":"Light"}]}"""))
        backend.on("GET", "/api/subjects/9/average-tree", 200, Backend.abpResult("""{"id":9,"chapters":[{"chapterId":21,"chapterName":"Algebra"}]}"""))
        backend.on("GET", "/api/subject/8/class-detail", 200, Backend.abpResult("""[{"classroomId":7,"classroomName":"Grade 5 A"}]"""))
        backend.on("GET", "/api/subject/9/class-detail", 200, Backend.abpResult("""[{"classroomId":7,"classroomName":"Grade 5 A"}]"""))
        val activity = TeacherScreens.openDashboard(context)
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/teacher-subject-dashboard").size
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TestDevice.idleUntil { LibraryHelper.isLoadingComplete && backend.rest.requestsTo("GET", "/api/teacher-subject-dashboard").size > asked }
        activity.navController!!.navigate(R.id.action_resourcesFragment_to_chapterFragment,
            Bundle().apply { putParcelable("SUBJECT", Gson().fromJson(subject, SubjectPojo::class.java)) })
        fun firstChapter(): String? = activity.findViewById<RecyclerView>(R.id.rvChapters)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            ?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }?.findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<TextView>(R.id.tvChapterName)?.text?.toString()
        TestDevice.idleUntil { firstChapter() == "Light" }
        TestDevice.touch(activity.findViewById(R.id.spinnerSubject))
        TestDevice.touchListRow(1)
        TestDevice.idleUntil { firstChapter() == "Algebra" }
        assertEquals("Maths", activity.findViewById<android.widget.Spinner>(R.id.spinnerSubject).selectedItem)
        assertEquals("Algebra", firstChapter())
    }

    /**
     * The Resources tab on a later launch: its e-books are saved over those the last launch stored (Realm; on
     * Arm nothing is stored, so only the request is checked there).
     */
    @Test
    fun resourcesTabSavesItsEbooksOverTheStoredOnes() {
        val ebooks = DatabaseHelper.getQuery(EBookPojo::class,
            setOf(StudentSubjectEbookPojo::class, EbookAssetTypePojo::class, EbookLevelPojo::class))
        runBlocking { ebooks?.insertOrUpdate(listOf(EBookPojo().apply { bookId = "B1"; bookName = "Old light" })) }
        backend.on("GET", "/api/teacher-eBook-dashboard", 200, Backend.abpResult("""{"items":[{"bookId":"B1","bookName":"Light"}]}"""))
        LibraryHelper.isCacheEnabled = true // as a launch starts
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TeacherScreens.awaitRequests(backend, "GET", "/api/teacher-eBook-dashboard")
        TestDevice.idleUntil { ebooks?.findWhereString("bookId", "B1")?.singleOrNull()?.bookName != "Old light" }
        if (ebooks == null) return
        assertEquals("Light", ebooks.findWhereString("bookId", "B1").single().bookName)
    }

    /**
     * Downloads (the home's link, myapp://downloads), eBooks: a downloaded book opens its detail, which asks for the book
     * (its detail stored as the detail screen stores it: Realm, x86; on Arm nothing is listed). Animations off, as in
     * MoreScreensTest: each row's endless progress ring would keep the looper busy.
     */
    @Test
    fun downloadedEbookOpensItsDetail() {
        backend.on("GET", "/api/books/download-log/null", 200, Backend.abpResult("""[{"id":5,"eBookId":"B-5","ebookName":"Light and Sound"}]"""))
        val details = DatabaseHelper.getQuery(EbookDetailPojo::class) ?: return
        runBlocking { details.insert(EbookDetailPojo().apply { bookId = "B-5"; aPolloSubjectId = 3 }) }
        val activity = TeacherScreens.openDashboard(context)
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        activity.navController!!.navigate(Uri.parse("myapp://downloads"))
        TeacherScreens.idle()
        activity.findViewById<TabLayout>(R.id.tlDownloads).getTabAt(1)!!.select()
        var list: RecyclerView? = null
        TestDevice.idleUntil(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list = activity.findViewById<RecyclerView>(R.id.rvEbookDownloads)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        val row = list!!.row(0)
        TestDevice.tap(row, row.findViewById(R.id.tvEbookTitle))
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/readers/books/B-5").isNotEmpty() }
        assertEquals(R.id.ebookDetailFragment, activity.navController!!.currentDestination!!.id)
    }

    /**
     * The home's timetable (myapp://sessionTimetable): today's session opens its details, the screen that reads the
     * session and class the timetable hands on. The timetable reads the profile the home stores (Realm, x86).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun timetableSessionOpensItsDetails() {
        val today = LocalDate.now()
        backend.on("GET", "/api/teacherProfile", 200, Backend.abpResult("""{"userId":8,"schoolId":2}"""))
        backend.on("GET", "/api/session-timetable", 200, Backend.abpResult("""{"${today.format(DateTimeFormatter.ofPattern("EEE MMM dd yyyy",
            Locale.ENGLISH))}":[{"id":1,"title":"Light and Sound","startTimeDate":"${today}T00:00:00","endTimeDate":"${today}T23:59:59"}]}"""))
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        // Frames every 16 ms and animations off, as TvScreens: the calendar's endless loading shimmer, left composed,
        // kept the looper busy for good in the next test's first idle (a whole run hung in opensOnHome).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = TeacherScreens.openDashboard(context)
        TestDevice.idleUntil { TeacherHomeModel().getTeacherProfile() != null }
        activity.navController!!.navigate(Uri.parse("myapp://sessionTimetable"))
        fun layOut(v: View) { if (v is ViewRootForTest) v.measureAndLayoutForTest() else if (v is ViewGroup) (0 until v.childCount).forEach { layOut(v.getChildAt(it)) } }
        val screen = activity.window.decorView
        assertTrue(TvScreens.awaitUntil { layOut(screen); TvScreens.node(screen, "Light and Sound") != null })
        TvScreens.click(TvScreens.node(screen, "Light and Sound")!!)
        TvScreens.frames()
        assertEquals(R.id.teacherSessionDetailsFragment, activity.navController!!.currentDestination!!.id)
    }

    /** More, Testpapers: a paper's sheet (its ⋮), Create assignment, opens the assignment form with the paper's name in its field. */
    @Test
    fun testpaperSheetCreatesAnAssignment() {
        backend.on("GET", "/api/v2/assignments-grade", 200, Backend.abpResult("""[{"id":"G1","name":"Percentage"}]"""))
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult("[]"))
        val activity = openTestpaperSheet()
        // A finger on the option's words: its card holds them.
        TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tvGiveAssignment))
        TeacherScreens.idle()
        assertEquals(R.id.giveAssignmentFragment, activity.navController!!.currentDestination!!.id)
        val paper = activity.findViewById<TextView>(R.id.etTestpaperName)
        assertEquals(true to "Science - Light quiz", paper.isShown to paper.text.toString())
    }

    /** The sheet's grading history lists the paper's self-graded submissions with their scores. */
    @Test
    fun testpaperGradingHistoryListsItsSubmissions() {
        backend.on("GET", "/api/selfmark-testpaper/history/7", 200, Backend.abpResult(
            """[{"submittedOn":"2026-12-01T10:00:00","totalSecuredMarks":8.0,"totalMarks":10.0}]"""))
        openTestpaperSheet()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mcViewGradingHistory).performClick()
        TeacherScreens.idle()
        val history = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvHistory)
        TestDevice.idleUntil { (history.adapter?.itemCount ?: 0) > 0 }
        assertEquals("8 out of 10", history.row(0).findViewById<TextView>(R.id.tvScore).text.toString())
    }

    /**
     * More → Test papers once its paper is listed: the phone's network coming (back) leaves no loading bar over the
     * list (it was shown again when the screen held its papers: isEmptyList read as 'holds items').
     */
    @Test
    fun listedTestpapersShowNoLoadingOnANetworkChange() {
        val page = openTestpapers(TeacherScreens.openDashboard(context))
        TestDevice.announceNetwork()
        TeacherScreens.idle()
        assertEquals(View.GONE, page.findViewById<View>(R.id.progressBar).visibility)
    }

    /** More → Test papers, its one paper's ⋮ sheet opened. */
    private fun openTestpaperSheet(): TeacherDashboardActivity {
        val activity = TeacherScreens.openDashboard(context)
        val list = openTestpapers(activity).findViewById<RecyclerView>(R.id.rvTestpapers)
        list.row(list.adapter!!.itemCount - 1).findViewById<View>(R.id.ivMore).performClick()
        TeacherScreens.idle()
        return activity
    }

    /** More → Test papers, once its one paper is listed: the page that lists it (the innermost view holding the list). */
    private fun openTestpapers(activity: TeacherDashboardActivity): View {
        backend.on("GET", "/api/testpaper/subjects", 200, Backend.abpResult("""[{"id":"11","subjectId":"3","name":"Science"}]"""))
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult(
            """{"attemptsRemaining":3,"subjectHistories":[{"paperId":"P-9","testPaperHistoryId":7,"title":"Light quiz","subjectName":"Science","testPaperType":"standard"}]}"""))
        activity.binding!!.bottomNavBar.selectedItemId = R.id.moreFragment
        TeacherScreens.idle()
        activity.navController!!.navigate(R.id.action_moreFragment_to_testpaperFragment)
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        var page: View? = null
        TestDevice.idleUntil {
            page = activity.supportFragmentManager.fragments.flatMap { it.all() }.mapNotNull { it.view }
                .lastOrNull { (it.findViewById<RecyclerView>(R.id.rvTestpapers)?.adapter?.itemCount ?: 0) > 0 }
            page != null
        }
        return page!!
    }

    /**
     * A video's Reports tab, as a teacher's video screen has it (the stored teacher profile marks the teacher:
     * Realm, none on Arm, so the mark is set here): the teacher's class for the video's subject, then its report;
     * its Complete mastery card lists those students (the card's action led to the Ivy full-report detail, which
     * reads none of the report).
     */
    @Test
    fun videoReportsTabAsksForTheClassReport() {
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult("""[{"classId":7,"className":"Grade 5 A","subjectId":8}]"""))
        backend.on("GET", "/api/school/ivsReport", 200, Backend.abpResult(
            """[{"videoId":"v1","students":[{"studentName":"Asha Rai","masteryStatus":100.0},{"studentName":"Bikash Thapa","masteryStatus":50.0}]}]"""))
        val activity = TeacherScreens.openDashboard(context)
        UserUtil.isTeacherProfileReady = true
        try {
            val video = VideoOverviewPojo().apply { this.video = VideoPojo().apply { videoId = "v1"; subjectId = 8 } }
            activity.navController!!.navigate(R.id.ivyPlayerFragment, bundleOf("VIDEO_POJO" to video, "CLASS_ID" to 7))
            TeacherScreens.idle()
            activity.findViewById<ViewPager2>(R.id.vpIvyPlayer).currentItem = 1
            val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/school/ivsReport").single()
            assertEquals("classId=7&videoId=v1&isLatest=true", asked.query)
            assertFalse(activity.findViewById<View>(R.id.tvNeedToBeOffline).isShown)
            // No spinner, blank button or empty tab bar that only the left-out version of the tab fills or hears.
            val report = activity.findViewById<View>(R.id.tvNeedToBeOffline).parent.parent as View
            assertTrue(listOf(R.id.pbLoading, R.id.pbLoadingSpin, R.id.completeMasteryBtn, R.id.buttonArrow, R.id.mstSwitchTab).none { report.findViewById<View>(it).isShown })
            val complete = activity.findViewById<View>(R.id.completeMastery)
            TestDevice.idleUntil { complete.findViewById<TextView>(R.id.tvStudentCount).text.isNotEmpty() }
            // A finger on the row's title: the row holds it.
            TestDevice.touch(complete.findViewById(R.id.tvMasteryTitle))
            TeacherScreens.idle()
            assertEquals(R.id.teacherIvyStudentReportFragment, activity.navController!!.currentDestination!!.id)
            val students = activity.findViewById<RecyclerView>(R.id.rvMasteryList)
            assertEquals(1, students.adapter!!.itemCount)
            assertEquals("Asha Rai", students.row(0).findViewById<TextView>(R.id.tvStudentName).text.toString())
        } finally {
            UserUtil.isTeacherProfileReady = false
        }
    }

    /** A video whose subject has no class detail for the teacher yet (an empty list): the player still asks for its embed (it threw, the app stopped). */
    @Test
    fun videoWithNoClassDetailStillAsksForItsEmbed() {
        backend.on("GET", "/api/subject/8/ivy-class-detail", 200, Backend.abpResult("[]"))
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { _ ->
            val activity = TeacherScreens.openDashboard(context)
            val video = VideoOverviewPojo().apply { this.video = VideoPojo().apply { videoId = "v1"; subjectId = 8 } }
            activity.navController!!.navigate(R.id.ivyPlayerFragment, bundleOf("VIDEO_POJO" to video, "CLASS_ID" to 7))
            TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/videos/v1/embedV2").isNotEmpty() }
            assertEquals(1, backend.rest.requestsTo("GET", "/api/videos/v1/embedV2").size)
        })
    }

    /**
     * A video's Reports tab, as videoReportsTabAsksForTheClassReport opens it, for a report the server gives (the
     * caller puts back UserUtil.isTeacherProfileReady).
     */
    private fun openReportsTab(report: String): TeacherDashboardActivity {
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult("""[{"classId":7,"className":"Grade 5 A","subjectId":8}]"""))
        backend.on("GET", "/api/school/ivsReport", 200, Backend.abpResult(report))
        val activity = TeacherScreens.openDashboard(context)
        UserUtil.isTeacherProfileReady = true
        val video = VideoOverviewPojo().apply { this.video = VideoPojo().apply { videoId = "v1"; subjectId = 8 } }
        activity.navController!!.navigate(R.id.ivyPlayerFragment, bundleOf("VIDEO_POJO" to video, "CLASS_ID" to 7))
        TeacherScreens.idle()
        activity.findViewById<ViewPager2>(R.id.vpIvyPlayer).currentItem = 1
        TeacherScreens.awaitRequests(backend, "GET", "/api/school/ivsReport")
        return activity
    }

    /** A class with no report for the video: the tab's spinner ends and its mastery rows show, each with its count. */
    @Test
    fun videoReportsTabWithNoReportEndsItsSpinner() {
        try {
            val activity = openReportsTab("[]")
            val report = activity.findViewById<View>(R.id.tvNeedToBeOffline).parent.parent as View
            TestDevice.idleUntil { !report.findViewById<View>(R.id.progressBar).isShown }
            assertFalse(report.findViewById<View>(R.id.progressBar).isShown)
            assertTrue(report.findViewById<View>(R.id.llReports).isShown)
            assertTrue(activity.findViewById<View>(R.id.completeMastery).findViewById<TextView>(R.id.tvStudentCount).text.isNotEmpty())
        } finally {
            UserUtil.isTeacherProfileReady = false
        }
    }

    /** The Adequate mastery card lists the students from 90 up to but not including 100; those at 100 are Complete's. */
    @Test
    fun adequateMasteryCardListsNoneOfTheCompleteStudents() {
        try {
            val activity = openReportsTab(
                """[{"videoId":"v1","students":[{"studentName":"Asha Rai","masteryStatus":100.0},{"studentName":"Bikash Thapa","masteryStatus":95.0}]}]""")
            val adequate = activity.findViewById<View>(R.id.adequateMastery)
            TestDevice.idleUntil { adequate.findViewById<TextView>(R.id.tvStudentCount).text.isNotEmpty() }
            // A finger on the card's title once the tab has come to rest, as a user waits for it.
            TestDevice.pastSnackbar()
            TestDevice.touch(adequate.findViewById(R.id.tvMasteryTitle))
            TeacherScreens.idle()
            assertEquals(R.id.teacherIvyStudentReportFragment, activity.navController!!.currentDestination!!.id)
            val students = activity.findViewById<RecyclerView>(R.id.rvMasteryList)
            assertEquals(1, students.adapter!!.itemCount)
            assertEquals("Bikash Thapa", students.row(0).findViewById<TextView>(R.id.tvStudentName).text.toString())
        } finally {
            UserUtil.isTeacherProfileReady = false
        }
    }
}
