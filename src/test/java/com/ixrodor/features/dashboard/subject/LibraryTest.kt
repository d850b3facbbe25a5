package com.ixrodor.features.dashboard.subject

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.EbookWebViewInterface
import com.ixrodor.backend.Backend
import com.ixrodor.chatroom.ChatScreens
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineSyncUtil
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.nepal.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.offline.DownloadService
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.ivy.IvyPlayerActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.ixrodor.features.dashboard.subject.ivy.resource.IvyResourceFragment

/** The library tab of the subject screen: its ebooks and subjects, an ebook's detail and reader, a subject's chapters and a chapter's report. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private lateinit var backend: Backend
    private val subject = """{"subjectId":5,"name":"Science","isStudentPremium":true,"validityStartDate":"2026-04-01","validityEndDate":"2027-03-31"}"""
    private val ebook = """{"bookId":"b1","bookName":"Science Reader","subjectId":"5","aPolloSubjectId":"5","isStudentPremium":true}"""
    private val tree = """{"id":5,"subjectName":"Science","nodeAverage":{"completion":40.0,"mastery":70.0},"chapters":[{"chapterId":11,
        "chapterName":"Light","topics":[{"id":1,"topicName":"Mirrors","videos":[{"videoId":"v1","videoTitle":"Plane mirrors","isActive":true,
        "videoInteraction":[{"videoId":"v1","reports":[{"videoId":"v1","interactionId":"i1"},{"videoId":"v1","interactionId":"i2"}]}]},
        {"videoId":"v2","videoTitle":"Curved mirrors"}]}]}]}"""

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun openLibrary(subjectsCode: Int = 200, subjectsBody: String = Backend.abpResult("[$subject]")): Pair<DashboardActivity, NavController> {
        val (activity, nav) = StudentDashboard.start(backend)
        // Realm (x86) keeps the stored trees between runs; the subject detail uses a stored one: it fetches this test's.
        LibraryHelper.clearAllAverageTree {}
        backend.on("GET", "/api/students-subject-library", subjectsCode, subjectsBody)
        backend.on("GET", "/api/students-eBook-library", 200, Backend.abpResult("[$ebook]"))
        backend.on("GET", "/api/subjects/5/average-tree", 200, Backend.abpResult(tree))
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { rows(activity, R.id.bookRecycler) > 0 || TestDevice.errorDialogText() != null }
        return activity to nav
    }

    private fun rows(activity: DashboardActivity, list: Int) = activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0

    private fun DashboardActivity.row(list: Int): View = findViewById<RecyclerView>(list).run {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The subject's diagnostic tab (the detail's second page), once the detail holds it. */
    private fun DashboardActivity.diagnosticTab(): Fragment? = supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is com.ixrodor.features.dashboard.subject.library.subjectDetail.SubjectDetailFragment }.childFragmentManager.fragments.firstOrNull { it is com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.DiagnosticReportFragment }

    private fun openSubject(subjectsBody: String = Backend.abpResult("[$subject]")): Pair<DashboardActivity, NavController> = openLibrary(subjectsBody = subjectsBody).also { (activity, nav) ->
        TestDevice.idleUntil { rows(activity, R.id.subjectRecycler) > 0 }
        // A finger on the subject's name (the card held nothing: a tap on the name did nothing).
        activity.row(R.id.subjectRecycler).let { TestDevice.tap(it, it.findViewById(R.id.tvCardTitle)) }
        TestDevice.idleUntil { rows(activity, R.id.rvChapters) > 0 }
        assertEquals(R.id.subjectDetailFragment, nav.currentDestination?.id)
    }

    private fun openEbookDetail(code: Int = 200, body: String = Backend.abpResult("""{"bookId":"b1","bookName":"Science Reader","aPolloSubjectId":"5"}""")):
        Pair<DashboardActivity, NavController> = openLibrary().also { (activity, nav) ->
        backend.on("GET", "/api/readers/books/b1", code, body)
        activity.row(R.id.bookRecycler).let { TestDevice.tap(it, it.findViewById(R.id.tvCardTitle)) }
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/readers/books/b1").isNotEmpty() }
        assertEquals(R.id.ebookDetailFragment, nav.currentDestination?.id)
    }

    @Test
    fun ebookFromTheLibraryOpensItsDetail() {
        openEbookDetail()
        assertEquals("subjectId=5", backend.rest.requestsTo("GET", "/api/readers/books/b1").single().query)
    }

    /** The detail's server error: its message reaches the error dialog's body (EbookDetailFragment.showError's first argument). */
    @Test
    fun ebookDetailServerErrorShowsTheMessage() {
        openEbookDetail(500, Backend.abpError(500, "Book withdrawn"))
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Book withdrawn", TestDevice.errorDialogText())
    }

    @Test
    fun libraryServerErrorShowsTheMessage() {
        openLibrary(500, Backend.abpError(500, "Library closed"))
        assertEquals("Library closed", TestDevice.errorDialogText())
    }

    /**
     * The reader opened from the detail. What it sends next (the book's download details, its saved notes and
     * bookmarks, and a note or bookmark sent) starts from the reading history in Realm: x86 only (see the report).
     */
    @Test
    fun readerOpensFromTheEbookDetail() {
        openReader()
    }

    private fun openReader(): DashboardActivity = openEbookDetail().let { (activity, nav) ->
        // What the detail's read button hands the reader (EbookDetailFragment.showEbookDetail, a Compose button).
        val detail = Gson().fromJson("""{"bookId":"b1","bookName":"Science Reader","aPolloSubjectId":"5"}""", EbookDetailPojo::class.java)
        nav.navigate(R.id.action_ebookDetail_to_ebook, Bundle().apply { putParcelable("EBOOK", detail) })
        TestDevice.idleUntil { activity.findViewById<View>(R.id.cvEbook) != null }
        assertEquals(R.id.eBook, nav.currentDestination?.id)
        activity
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } }.orEmpty())

    private fun DashboardActivity.shows(text: String) = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * A bookmark and a note made in the reader's page (its script hands window.Android the message as JSON text): with Realm
     * (x86) each is stored with its snackbar and the network's return sends both; on Arm nothing is stored, shown or sent.
     */
    @Test
    fun bookmarkAndNoteFromThePageAreSavedAndSent() {
        backend.on("PUT", "/api/books/bookmark/offline-sync", 200, Backend.abpResult("{}"))
        backend.on("PUT", "/api/books/notes/offline-sync", 200, Backend.abpResult("{}"))
        val activity = openReader()
        val stored = DatabaseHelper.getQuery(RealmString::class) != null
        // Online, the reader draws its book on the network's announcement (EBookPresenter.onCreate).
        TestDevice.announceNetwork()
        fun bridge() = activity.window.decorView.all().filterIsInstance<EbookWebViewComponent>()
            .firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface("Android") as EbookWebViewInterface? }
        TestDevice.idleUntil { bridge() != null }
        val page = bridge()!!
        page.saveBookmarkData("""{"bookId":"b1","pageId":"p9","pageNumber":9,"chapterId":"c2"}""")
        TestDevice.idleUntil(if (stored) 10 else 1) { activity.shows("Bookmark created.") }
        val marked = activity.shows("Bookmark created.")
        page.saveNotesData("""{"bookId":"b1","pageId":"p9","pageNumber":9,"sectionId":"c2","selection":"{\"start\":0,\"end\":11,\"text\":\"light bends\"}","comment":"refraction"}""")
        TestDevice.idleUntil(if (stored) 10 else 1) { activity.shows("Note created.") }
        assertEquals(listOf(stored, stored), listOf(marked, activity.shows("Note created.")))
        TestDevice.announceNetwork()
        val puts = listOf("/api/books/bookmark/offline-sync", "/api/books/notes/offline-sync")
        TestDevice.idleUntil(if (stored) 10 else 1) { puts.all { backend.rest.requestsTo("PUT", it).isNotEmpty() } }
        // The sync's steps guard themselves with static flags: one left running would stop the next test's sync.
        TestDevice.idleUntil { !EbookOfflineSyncUtil.isAnySyncInProgress() }
        val sent = puts.map { path -> backend.rest.requestsTo("PUT", path).joinToString { it.body.orEmpty() } }
        if (!stored) return assertEquals(listOf("", ""), sent)
        val bookmark = org.json.JSONArray(backend.rest.requestsTo("PUT", puts[0]).first().body).getJSONObject(0)
        assertEquals("p9 9 c2 5 1", listOf("pageId", "pageNumber", "chapterId", "subjectId", "action").joinToString(" ") { bookmark.get(it).toString() })
        assertTrue(sent[1], sent[1].contains("\"comment\":\"refraction\"") && sent[1].contains("\"text\":\"light bends\""))
    }

    @Test
    fun subjectOpensItsDetailWithItsChapters() {
        val (activity, _) = openSubject()
        assertEquals("Light", activity.row(R.id.rvChapters).findViewById<TextView>(R.id.tvChapterName).text.toString())
        // No "Continue watching" heading over nothing: the list is never fetched, and the heading started shown.
        assertFalse(activity.findViewById<View>(R.id.tvContinueWatching).isShown)
    }

    /**
     * The subject's card reads its completion and mastery from the subject's average tree. No sync banner claims new
     * subjects: nothing in the app has a sync status to show (LibraryContract.View.showSyncStatus has no caller). No blank
     * button shows: the error, subscribe and action views that nothing in the build fills or toggles start gone.
     */
    @Test
    fun subjectCardShowsItsCompletion() {
        val (activity, _) = openLibrary()
        TestDevice.idleUntil { rows(activity, R.id.subjectRecycler) > 0 }
        // The e-books are listed below the subjects (the two lists lay over each other).
        assertTrue(activity.findViewById<View>(R.id.bookRecycler).top >= activity.findViewById<View>(R.id.subjectRecycler).bottom)
        assertEquals("40%", activity.row(R.id.subjectRecycler).findViewById<TextView>(R.id.tvCompleted).text.toString())
        assertTrue(!activity.shows(activity.getString(R.string.weHaveAddedSubjects)))
        val library = activity.findViewById<View>(R.id.subjectRecycler).parent as View
        assertTrue(library.all().none { it is android.widget.Button && it.isShown && it.text.isEmpty() })
    }

    /** One subject's tree refused: the other subject is listed with its completion (none was listed), and the refusal shows. */
    @Test
    fun refusedTreeLeavesTheOtherSubjectsListed() {
        backend.on("GET", "/api/subjects/6/average-tree", 500, Backend.abpError(500, "Tree unavailable"))
        val maths = """{"subjectId":6,"name":"Maths","validityStartDate":"2026-04-01","validityEndDate":"2027-03-31"}"""
        val (activity, _) = openLibrary(subjectsBody = Backend.abpResult("[$subject,$maths]"))
        TestDevice.idleUntil { rows(activity, R.id.subjectRecycler) > 0 && TestDevice.errorDialogText() != null }
        assertEquals(2, rows(activity, R.id.subjectRecycler))
        assertEquals("40%", activity.row(R.id.subjectRecycler).findViewById<TextView>(R.id.tvCompleted).text.toString())
        assertEquals("Tree unavailable", TestDevice.errorDialogText())
    }

    /** A subject mastered past 90% reads "Adequate" on its card, as one at 90% does (it read "95%"). */
    @Test
    fun subjectMasteredPastNinetyReadsAdequate() {
        backend.on("GET", "/api/subjects/6/average-tree", 200, Backend.abpResult("""{"id":6,"subjectName":"Maths","nodeAverage":{"completion":80.0,"mastery":95.0},"chapters":[]}"""))
        val maths = """{"subjectId":6,"name":"Maths","validityStartDate":"2026-04-01","validityEndDate":"2027-03-31"}"""
        val (activity, _) = openLibrary(subjectsBody = Backend.abpResult("[$maths]"))
        TestDevice.idleUntil { rows(activity, R.id.subjectRecycler) > 0 }
        assertEquals("Adequate", activity.row(R.id.subjectRecycler).findViewById<TextView>(R.id.tvMastery).text.toString())
    }

    /** A subject with no validity end date shows its start year as its syllabus (it read "Syllabus 2026-null"). */
    @Test
    fun subjectWithoutAnEndDateShowsItsStartYear() {
        val open = """{"subjectId":5,"name":"Science","isStudentPremium":true,"validityStartDate":"2026-04-01"}"""
        val (activity, _) = openLibrary(subjectsBody = Backend.abpResult("[$open]"))
        TestDevice.idleUntil { rows(activity, R.id.subjectRecycler) > 0 }
        assertEquals("Syllabus 2026", activity.row(R.id.subjectRecycler).findViewById<TextView>(R.id.tvCardInfo).text.toString())
    }

    /**
     * A chapter lists its videos, read from the subject's tree as the detail stored it (Realm: x86; on Arm none), and
     * an active video's row draws its download button in the screen's own layout pass (a row is measured with no
     * height bound: a wrap_content ComposeView handed its Scaffold an infinite height, and Compose threw).
     */
    @Test
    fun chapterListsItsVideos() {
        val (activity, nav) = openSubject()
        // A finger on the chapter's name where the screen shows it (a frame first: the tab laid out as shown).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        TestDevice.touch(activity.findViewById<RecyclerView>(R.id.rvChapters).getChildAt(0).findViewById(R.id.tvChapterName))
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.ivyChapterFragment }
        val stored = DatabaseHelper.getQuery(RealmString::class) != null
        TestDevice.idleUntil(if (stored) 10 else 1) { rows(activity, R.id.rvIvyChapter) > 0 }
        assertEquals(if (stored) 2 else 0, rows(activity, R.id.rvIvyChapter))
        if (!stored) return
        val row = activity.row(R.id.rvIvyChapter)
        assertEquals("Plane mirrors", row.findViewById<TextView>(R.id.tvVideoDetail).text.toString())
        // Each count has its icon (views, reports, mastery: the row read "2 1 null%" with none).
        assertTrue(listOf(R.id.ivCardCompleted, R.id.ivReportCount, R.id.ivCardMastery).all { row.findViewById<ImageView>(it).drawable != null })
        assertTrue(row.findViewById<View>(R.id.cvDownload).height > 0)
    }

    /**
     * A video opened from the subject (as its continue-watching row opens it): the player's error reaches its toast,
     * its overview offers the student no Give assignment (the teacher's form, which the student graph has not), and
     * its download button starts the video's download.
     */
    @Test
    fun playerShowsItsError() {
        val (activity, nav) = openSubject()
        // The embed (after the class's default position when no student profile is ready) is refused.
        listOf("/api/subject/5/ivy-class-detail", "/api/videos/v1/embedV2").forEach { backend.on("GET", it, 500, Backend.abpError(500, "Video unavailable")) }
        val video = VideoOverviewPojo().apply { video = VideoPojo().apply { videoId = "v1"; subjectId = 5 } }
        nav.navigate(R.id.action_subjectDetailFragment_to_ivyPlayerFragment, Bundle().apply { putParcelable("VIDEO_POJO", video) })
        // (A toast from the previous test's player may come first.)
        TestDevice.idleUntil { ShadowToast.showedToast("Video unavailable") }
        assertTrue(ShadowToast.showedToast("Video unavailable"))
        TestDevice.idleUntil { activity.findViewById<View>(R.id.btnGiveAssignment) != null }
        assertFalse(activity.findViewById<View>(R.id.btnGiveAssignment).isShown)
        // Its download button has a finger's room (it was 0 by 0 among the overview's piled texts).
        val download = activity.findViewById<View>(R.id.cvDownload)
        assertTrue(download.isShown && download.width > 0 && download.height > 0)
        // Its labels are set, and a finger on its download button gets the offline embed's token and fetches the video by
        // it (the labels and the button were blank, and the button did nothing).
        assertEquals("Trouble understanding the lesson?", activity.findViewById<TextView>(R.id.tvTroubleUnderstanding).text.toString())
        backend.on("POST", "/api/videos/get-embed-for-offline", 200, Backend.abpResult("""{"isSuccess":true,"embedToken":"EMB1"}"""))
        backend.on("GET", "/api/v1/videos/EMB1", 200, Backend.abpResult("""{"videoId":"v1","streamingUrl":"https://cdn.example/v1.m3u8"}"""))
        TestDevice.touch(download)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/v1/videos/EMB1").isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("GET", "/api/v1/videos/EMB1").size)
    }

    /** A student's player of video v7 of subject 8, whose tree (not stored: fetched by the overview) gives its neighbour v8. */
    private fun openPlayer(description: String = ""): Pair<DashboardActivity, NavController> {
        val (activity, nav) = StudentDashboard.start(backend)
        backend.on("GET", "/api/subjects/8/average-tree", 200, Backend.abpResult("""{"id":8,"chapters":[{"chapterId":81,"topics":[{"id":82,
            "videos":[{"videoId":"v7","videoTitle":"Atoms","subjectId":8,"isActive":true},{"videoId":"v8","videoTitle":"Molecules","subjectId":8,"isActive":true}]}]}]}"""))
        val video = VideoPojo().apply { videoId = "v7"; videoTitle = "Atoms"; subjectId = 8; this.description = description }
        nav.navigate(R.id.ivyPlayerFragment, Bundle().apply { putParcelable("VIDEO_POJO", VideoOverviewPojo().also { it.video = video }) })
        TestDevice.idleUntil { activity.findViewById<TextView>(R.id.tvVideoTitle)?.text.toString() == "Atoms" }
        return activity to nav
    }

    /** A long overview is cut to four lines over "Read more", and a finger on it shows the whole (the tap did nothing). */
    @Test
    fun readMoreShowsTheWholeOverview() {
        val (activity, _) = openPlayer("<p>One<br>two<br>three<br>four<br>five<br>six</p>")
        val overview = activity.findViewById<TextView>(R.id.tvOverview)
        TestDevice.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); overview.maxLines == 4 }
        TestDevice.touch(activity.findViewById(R.id.mcReadMore))
        assertEquals(Int.MAX_VALUE, overview.maxLines)
        assertEquals("Read less", activity.findViewById<TextView>(R.id.tvReadMore).text.toString())
    }

    /** A finger on "Cancel download" in the video's download dialog removes the download, as its close icon does (it only closed the dialog). */
    @Test
    fun cancelDownloadRemovesTheDownload() {
        val (activity, _) = openPlayer()
        backend.on("POST", "/api/videos/get-embed-for-offline", 200, Backend.abpResult("""{"isSuccess":true,"embedToken":"EMB7"}"""))
        backend.on("GET", "/api/v1/videos/EMB7", 200, Backend.abpResult("""{"videoId":"v7","streamingUrl":"https://cdn.example/v7.m3u8"}"""))
        TestDevice.touch(activity.findViewById(R.id.cvDownload))
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/v1/videos/EMB7").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnStopDownload))
        val app = RuntimeEnvironment.getApplication()
        val removed = generateSequence { shadowOf(app).nextStartedService }
            .any { it.action == DownloadService.ACTION_REMOVE_DOWNLOAD && it.getStringExtra("content_id") == "v7" }
        assertTrue(removed)
    }

    /** The player's Resources tab, open on video v7's resources (the third tab: Overview, Reports, Resources). */
    private fun openResources(activity: DashboardActivity): IvyResourceFragment {
        TestDevice.touch(activity.findViewById<TabLayout>(R.id.tlIvyPlayer).getTabAt(2)!!.view)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/videos/v7/resources").isNotEmpty() }
        val player = (activity.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as IvyPlayerFragment
        return player.childFragmentManager.fragments.filterIsInstance<IvyResourceFragment>().single()
    }

    /** Resources the server refuses end the tab's spinner on "no resources" (it span on, with nothing said). */
    @Test
    fun refusedResourcesEndTheSpinner() {
        val (activity, _) = openPlayer()
        backend.on("GET", "/api/videos/v7/resources", 500, Backend.abpError(500, "Resources unavailable"))
        val page = openResources(activity).binding
        TestDevice.idleUntil(5) { !page.progressBar.isShown }
        assertFalse(page.progressBar.isShown)
        assertTrue(page.tvNoResource.isShown)
    }

    /** Back before the video's embed answer (a late 404) arrives: the answer writes to no view (the player threw, the app stopped). */
    @Test
    fun lateEmbedAnswerAfterBackStopsNothing() {
        backend.on("GET", "/api/subject/8/ivy-class-detail", 200, Backend.abpResult("""[{"classId":3}]"""))
        backend.rest.on("GET", "/api/videos/v7/embedV2", 404, Backend.abpError(404, "Video not found"), delayMs = 1500)
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { errors ->
            val (activity, nav) = openPlayer()
            TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/videos/v7/embedV2").isNotEmpty() }
            TestDevice.touch(activity.findViewById(R.id.ivIvyBack))
            assertTrue(nav.currentDestination?.id != R.id.ivyPlayerFragment)
            TestDevice.idleUntil(3) { errors.isNotEmpty() }
        })
    }

    /** Back from the full-screen player, a finger on the player's back arrow leaves the player only (it left the subject's detail too). */
    @Test
    fun backAfterTheFullScreenPlayerLeavesOnlyThePlayer() {
        val (activity, nav) = openSubject()
        backend.on("GET", "/api/subject/5/ivy-class-detail", 200, Backend.abpResult("""[{"classId":3}]"""))
        backend.on("GET", "/api/videos/v1/embedV2", 200, Backend.abpResult("""{"isSuccess":true,"embedToken":"EMB1"}"""))
        val video = VideoOverviewPojo().apply { video = VideoPojo().apply { videoId = "v1"; subjectId = 5 } }
        nav.navigate(R.id.action_subjectDetailFragment_to_ivyPlayerFragment, Bundle().apply { putParcelable("VIDEO_POJO", video) })
        val host = activity.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment)!!
        TestDevice.idleUntil { host.childFragmentManager.fragments.any { it is IvyPlayerFragment && it.videoReady } }
        // A finger on play opens the full-screen player over the dashboard, which pauses, and resumes on coming back.
        TestDevice.touch(activity.findViewById(R.id.ivIvyPlay))
        assertEquals(IvyPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        TestDevice.idle()
        TestDevice.touch(activity.findViewById(R.id.ivIvyBack))
        assertEquals(R.id.subjectDetailFragment, nav.currentDestination?.id)
    }

    /** "Related videos" lists the video's neighbour (the list stayed empty), and a finger on it opens its player. */
    @Test
    fun relatedVideoOpensItsPlayer() {
        val (activity, nav) = openPlayer()
        val related = activity.findViewById<RecyclerView>(R.id.rvRelatedVideos)
        TestDevice.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); related.childCount > 0 }
        assertEquals(1, related.adapter?.itemCount)
        TestDevice.touch(related.getChildAt(0).findViewById<TextView>(R.id.tvVideoDetail).also { assertEquals("Molecules", it.text.toString()) })
        fun shown() = nav.currentBackStackEntry?.arguments?.getParcelable<VideoOverviewPojo>("VIDEO_POJO")?.video?.videoId
        TestDevice.idleUntil { shown() == "v8" }
        assertEquals("v8", shown())
    }

    /** A downloaded video (its log; the video from the subject's stored tree) opens the player from the downloads (x86; on Arm none is listed). */
    @Test
    fun downloadedVideoOpensThePlayer() {
        val (activity, nav) = openSubject()
        backend.on("GET", "/api/videos/ivy-download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("""[{"videoId":"v1"}]"""))
        nav.navigate(android.net.Uri.parse("myapp://downloads"))
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/videos/ivy-download-log/a1b2c3d4e5f60789").isNotEmpty() }
        if (DatabaseHelper.getQuery(RealmString::class) == null) return assertEquals(0, rows(activity, R.id.rvIvyDownloads))
        TestDevice.idleUntil { rows(activity, R.id.rvIvyDownloads) > 0 }
        // With videos listed, the no-downloads panel's "Go to subjects" is hidden with it (it lay outside, over the list).
        val page = generateSequence(activity.findViewById<View>(R.id.rvIvyDownloads)) { it.parent as? View }.first { it.findViewById<View>(R.id.btnGoToSubjects) != null }
        assertFalse(page.findViewById<View>(R.id.btnGoToSubjects).isShown)
        activity.row(R.id.rvIvyDownloads).let { TestDevice.tap(it, it.findViewById(R.id.tvVideoTitle)) }
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.ivyPlayerFragment }
        assertEquals(R.id.ivyPlayerFragment, nav.currentDestination?.id)
    }

    @Test
    fun chapterOfTheDiagnosticReportsOpensItsReport() {
        val (activity, nav) = openSubject()
        activity.findViewById<ViewPager2>(R.id.vpSubjectDetail).currentItem = 1
        TestDevice.idleUntil { rows(activity, R.id.rvSubjectDiagnostic) > 0 }
        // A finger on the chapter's name in its row, the row laid out alone (the tab's own layout is another part's).
        activity.row(R.id.rvSubjectDiagnostic).let { TestDevice.tap(it, it.findViewById(R.id.tvTestSubject)) }
        TestDevice.idleUntil { rows(activity, R.id.rvChapterReport) > 0 }
        assertEquals(R.id.chapterReport, nav.currentDestination?.id)
        assertTrue(activity.findViewById<TextView>(R.id.tvChapterReportTitle).text.contains("Light"))
        assertEquals(2, rows(activity, R.id.rvChapterReport))
        // The video's detail lists its 2 reports from the stored tree (x86; on Arm none).
        // A finger on the video's title in its row, laid out alone as the chapter's.
        activity.row(R.id.rvChapterReport).let { TestDevice.tap(it, it.findViewById(R.id.tvReportTitle)) }
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.chapterReportDetailFragment }
        val stored = DatabaseHelper.getQuery(RealmString::class) != null
        TestDevice.idleUntil(if (stored) 10 else 1) { rows(activity, R.id.rvReportMastery) > 0 }
        assertEquals(if (stored) 2 else 0, rows(activity, R.id.rvReportMastery))
        // "You have no diagnostic report" shows only without reports.
        assertEquals(!stored, activity.findViewById<View>(R.id.tvNoDiagnosticReport).isShown)
    }

    /** The last of ten subjects picked in the diagnostic tab's subject sheet, the sheet scrolled to it: its card alone is marked (another's was). */
    @Test
    fun lastSubjectOfTheSheetIsTheOneMarked() {
        (6..14).forEach { backend.on("GET", "/api/subjects/$it/average-tree", 200, Backend.abpResult(tree)) }
        backend.on("GET", "/api/subjects/5/completion-report-summary", 200, Backend.abpResult("""{"completion":50,"mastery":40}"""))
        val (activity, _) = openSubject(Backend.abpResult((5..14).joinToString(",", "[", "]") { subject.replace("\"subjectId\":5", "\"subjectId\":$it") }))
        activity.findViewById<ViewPager2>(R.id.vpSubjectDetail).currentItem = 1
        TestDevice.idleUntil { activity.diagnosticTab()?.isResumed == true }
        val report = activity.diagnosticTab()!!.requireView()
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/subjects/5/completion-report-summary").isNotEmpty() }
        assertEquals(listOf<String>(), TestDevice.dialogsShown())
        TestDevice.pastTapFilter(); TestDevice.touch(report.findViewById(R.id.clSubjectDetail))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvIvySubjects)
        fun card(row: View) = row.findViewById<com.google.android.material.card.MaterialCardView>(R.id.cvTestYourselfItem)
        TestDevice.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.childCount > 0 }
        list.scrollToPosition(9)
        TestDevice.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(9) != null }
        card(list.findViewHolderForAdapterPosition(9)!!.itemView).performClick()
        val marked = (0 until list.childCount).map { list.getChildAt(it) }.filter { card(it).strokeWidth == 3 }.map { list.getChildAdapterPosition(it) }
        assertEquals(listOf(9), marked)
    }

    /** The completion summary refused after the subject's tree came in: the spinner goes and the chapters show (the spinner stayed). */
    @Test
    fun refusedCompletionSummaryEndsTheDiagnosticSpinner() {
        backend.rest.on("GET", "/api/subjects/5/completion-report-summary", 500, Backend.abpError(500, "Summary unavailable"), delayMs = 1000)
        val (activity, _) = openSubject()
        activity.findViewById<ViewPager2>(R.id.vpSubjectDetail).currentItem = 1
        TestDevice.idleUntil { TestDevice.errorDialogText() == "Summary unavailable" }
        val report = activity.diagnosticTab()!!.requireView()
        TestDevice.idleUntil(3) { report.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertEquals("Summary unavailable", TestDevice.errorDialogText())
        assertEquals(listOf(false, true), listOf(R.id.progressBar, R.id.rvSubjectDiagnostic).map { report.findViewById<View>(it).visibility == View.VISIBLE })
    }

    /** The library's request answered 401 (the token expired early): the token is refreshed, the request sent again, and its answer shows (the 401 reached the library). */
    @Test
    fun aRequestRefusedForItsTokenIsSentAgainAndTheLibraryShows() {
        val (activity, nav) = StudentDashboard.start(backend)
        backend.rest.on("POST", "/api/refresh-token", 200, Backend.abpResult("""{"accessToken":"T2","refreshToken":"R2","expireInSeconds":3600}"""), delayMs = 1000)
        backend.on("GET", "/api/students-subject-library", 401, Backend.abpError(401, "Token expired"))
        backend.on("GET", "/api/students-eBook-library", 200, Backend.abpResult("[$ebook]"))
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/students-subject-library").isNotEmpty() }
        backend.on("GET", "/api/students-subject-library", 200, Backend.abpResult("[$subject]"))
        TestDevice.idleUntil { rows(activity, R.id.subjectRecycler) > 0 }
        assertEquals(1, rows(activity, R.id.subjectRecycler))
        val retry = backend.rest.requestsTo("GET", "/api/students-subject-library").last()
        assertEquals("Bearer T2" to "ANDROID", retry.header("Authorization") to retry.header("x-deviceType"))
    }

    /** The detail's download button, once the book is shown: the clickable Compose node after the back button (read follows). */
    private fun DashboardActivity.tapDownload() {
        fun clickable() = ChatScreens.nodes(findViewById(R.id.cvEbookDetail)).filter { SemanticsActions.OnClick in it.config }
        // Compose draws its frames as the looper's clock moves on.
        TestDevice.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); clickable().size >= 3 }
        clickable()[1].config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A bought book's "Continue reading" opens the reader; a student has no "Give assignment" (drawn once stored: x86). */
    @Test
    fun continueReadingABoughtBookOpensTheReader() {
        val (activity, nav) = openEbookDetail(body = Backend.abpResult("""{"bookId":"b1","bookName":"Science Reader","aPolloSubjectId":"5","hasBought":true}"""))
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        val detail = activity.findViewById<View>(R.id.cvEbookDetail)
        TestDevice.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); "Continue reading" in ChatScreens.texts(detail) }
        assertTrue("Give assignment" !in ChatScreens.texts(detail))
        ChatScreens.click(detail, "Continue reading")
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.eBook }
        assertEquals(R.id.eBook, nav.currentDestination?.id)
    }

    /** The reader loads the book's page (its URL with the token, book and subject) and, once loaded, forwards the page's messages to window.Android. */
    @Test
    fun readerLoadsTheBooksPage() {
        val activity = openReader()
        TestDevice.announceNetwork()
        fun page() = activity.window.decorView.all().filterIsInstance<EbookWebViewComponent>().firstOrNull()
        TestDevice.idleUntil { page() != null }
        val web = shadowOf(page()!!)
        assertEquals("https://ebook.example/?token=token&refreshToken=&bookId=b1&subjectId=5", web.lastLoadedUrl.substringBefore("&env="))
        web.webViewClient.onPageFinished(page(), web.lastLoadedUrl)
        TestDevice.idle()
        assertTrue(web.lastEvaluatedJavascript.contains("window.Android.navigateBack()"))
    }

    /**
     * A bought book's download, from the detail's button: a rooted device (Build.TAGS with test-keys) is refused
     * with the app's dialog. The detail is drawn once stored: without Realm (Arm) the test ends at its request.
     */
    @Test
    fun downloadOnARootedDeviceIsRefused() {
        ShadowBuild.setTags("test-keys")
        val (activity, _) = openEbookDetail(body = Backend.abpResult("""{"bookId":"b1","bookName":"Science Reader","aPolloSubjectId":"5","hasBought":true}"""))
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        activity.tapDownload()
        TestDevice.idleUntil { TestDevice.dialogsShown().isNotEmpty() }
        assertEquals(listOf(activity.getString(R.string.rootDetectedCantDo)), TestDevice.dialogsShown())
    }
}
