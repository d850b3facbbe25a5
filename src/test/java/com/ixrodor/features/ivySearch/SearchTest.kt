package com.ixrodor.features.ivySearch

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.chatroom.ChatScreens
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.presentation.SearchFragment
import com.ixrodor.features.ivySearch.averageTreeSearch.presentation.SearchViewModel
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.GlobalSearchUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Search (myapp://studentSearch) opened from a teacher's dashboard, whose role the app knows without a stored
 * profile: a query asks the server's global search for that role and keeps its answer or its error; a query
 * typed in the screen's field with no hits shows that nothing was found.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var backend: Backend
    private val path = "/api/teacher/end-user/global-search"

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        TestDevice.signIn("Teacher", "REMOVE_IVY_DOWNLOADS" to "REMOVE_IVY_DOWNLOADS")
    }

    @After
    fun stopApp() {
        letSnackbarsEnd()
        backend.close()  // first: it cancels the calls still in flight through the app's (Koin's) clients
        stopKoin()
    }

    /**
     * The dashboard's snackbars hand focus back to the search field as they hide. One hidden later (in the frame
     * that takes typed text, or in the next test, on this test's screen) focuses a field measured for other text,
     * and Compose throws: they end here.
     */
    private fun letSnackbarsEnd() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /** The search screen reached through its deep link. */
    private fun open(): SearchFragment {
        val activity = Robolectric.buildActivity(TeacherDashboardActivity::class.java).setup().get()
        TestDevice.idle()
        activity.navController!!.navigate(Uri.parse("myapp://studentSearch"))
        TestDevice.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.teacher_dashboard_nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        assertTrue(screen.requireView().findViewById<android.view.View>(R.id.cvIvySearch).isAttachedToWindow)
        return screen
    }

    /** The search screen and its view model, given [query] as the screen's field hands it on. */
    private fun search(query: String): SearchViewModel =
        ViewModelProvider(open())[SearchViewModel::class.java].also { it.searchQueryFlow.value = query }

    @Test
    fun aQuerySearchesForTheRoleAndShowsTheAnswer() {
        backend.on("GET", path, 200, Backend.abpResult("""{"ivys":{"totalCount":1,"items":[{"title":"Fractions"}]}}"""))
        val model = search("fractions")
        TestDevice.idleUntil { model.ivySearchState.value.data != null }
        assertEquals("search=fractions&pageNumber=1&pageSize=10", backend.rest.requestsTo("GET", path).single().query)
        assertEquals("Fractions", model.ivySearchState.value.data?.ivys?.items?.single()?.title)
    }

    @Test
    fun aQueryWithNoHitsShowsNoResults() {
        backend.on("GET", path, 200, Backend.abpResult("""{"ivys":{"totalCount":0,"items":[]}}"""))
        val screen = open()
        letSnackbarsEnd()
        ChatScreens.type(screen.requireView(), 0, "zebra")
        val model = ViewModelProvider(screen)[SearchViewModel::class.java]
        TestDevice.idleUntil { model.ivySearchState.value.data != null }
        assertEquals(0L, model.ivySearchState.value.data?.ivys?.totalCount)
        assertTrue("No results found" in ChatScreens.texts(screen.requireView()))
    }

    /**
     * A hit is listed and opens the player. The list's items are composed when Compose lays it out, which a device's
     * draw pass does and Robolectric's does not (it draws nothing): the test lays it out as that pass would.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun aHitIsListedAndOpensThePlayer() {
        backend.on("GET", path, 200, Backend.abpResult("""{"ivys":{"totalCount":1,"items":[{"title":"Fractions","videoId":"v1"}]}}"""))
        val screen = open()
        letSnackbarsEnd()
        ChatScreens.type(screen.requireView(), 0, "fractions")
        val compose = screen.requireView().findViewById<ViewGroup>(R.id.cvIvySearch).getChildAt(0) as ViewRootForTest
        ChatScreens.idle { compose.measureAndLayoutForTest(); "Fractions" in ChatScreens.texts(screen.requireView()) }
        ChatScreens.click(screen.requireView(), "Fractions")
        TestDevice.idle()
        assertEquals(R.id.ivyPlayerFragment, NavHostFragment.findNavController(screen).currentDestination?.id)
    }

    /** A stored recent search (Realm: x86; on Arm none is stored) is listed under its header while the field is empty. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun recentSearchesAreListed() {
        var saved = false
        GlobalSearchUtil.removeAllSearchSuggestions({ GlobalSearchUtil.saveSearchSuggestion("fractions", { saved = true }) }, {})
        TestDevice.idleUntil(3) { saved }
        if (!saved) return
        val screen = open()
        val compose = screen.requireView().findViewById<ViewGroup>(R.id.cvIvySearch).getChildAt(0) as ViewRootForTest
        ChatScreens.idle { compose.measureAndLayoutForTest(); "fractions" in ChatScreens.texts(screen.requireView()) }
        assertEquals(listOf("RECENT SEARCHES", "fractions"), ChatScreens.texts(screen.requireView()).filter { it == "fractions" || it.startsWith("RECENT") })
    }

    /**
     * A subject found by search, opened as its result opens it: a chapter lists its videos (read from the tree the
     * detail stored: Realm, x86; none on Arm) and a video opens the player (the teacher graph's chapter lacked the
     * player action: the tap did nothing).
     */
    @Test
    fun aSubjectsChapterOpensItsVideo() {
        backend.on("GET", "/api/subjects/5/average-tree", 200, Backend.abpResult("""{"id":5,"subjectName":"Science","chapters":[{"chapterId":11,
            "chapterName":"Light","topics":[{"id":1,"topicName":"Mirrors","videos":[{"videoId":"v1","videoTitle":"Plane mirrors"}]}]}]}"""))
        val nav = NavHostFragment.findNavController(open())
        val subject = SubjectCardPojo(SubjectPojo().apply { subjectId = 5; name = "Science"; subjectName = "Science" }, 0.0, 0.0)
        nav.navigate(R.id.action_searchFragment_to_subjectDetailFragment, bundleOf("SUBJECT" to subject, "SUBJECTS" to arrayListOf(subject), "DIALOG" to false))
        val activity = nav.context as TeacherDashboardActivity
        fun first(list: Int): View? = activity.findViewById<RecyclerView>(list)?.run { measure(0, 0); layout(0, 0, 1000, 2000); getChildAt(0) }
        TestDevice.idleUntil { first(R.id.rvChapters) != null }
        first(R.id.rvChapters)!!.findViewById<View>(R.id.clChapterItem).performClick()
        TestDevice.idle()
        assertEquals(R.id.ivyChapterFragment, nav.currentDestination?.id)
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        TestDevice.idleUntil { first(R.id.rvIvyChapter) != null }
        // A finger on the video's name: the card holds it.
        val row = first(R.id.rvIvyChapter)!!
        TestDevice.tap(row, row.findViewById(R.id.tvVideoDetail))
        TestDevice.idle()
        assertEquals(R.id.ivyPlayerFragment, nav.currentDestination?.id)
    }

    /** A video of a subject with no Ivy class: its embed is not sent the text "null" as the class (it was, over the class the model looks up). */
    @Test
    fun aVideoWithoutAClassIsNotSentNullAsItsClass() {
        backend.on("GET", "/api/subject/5/ivy-class-detail", 200, Backend.abpResult("[]"))
        val nav = NavHostFragment.findNavController(open())
        val video = VideoOverviewPojo().apply { video = VideoPojo().apply { videoId = "v1"; subjectId = 5 } }
        nav.navigate(R.id.ivyPlayerFragment, bundleOf("VIDEO_POJO" to video))
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/videos/v1/embedV2").isNotEmpty() }
        val query = backend.rest.requestsTo("GET", "/api/videos/v1/embedV2").single().query.orEmpty()
        assertTrue(query, "viewMode=Teaching" in query && "classId=null" !in query)
    }

    @Test
    fun aServerErrorKeepsItsMessage() {
        backend.on("GET", path, 500, Backend.abpError(500, "Search is down"))
        val model = search("fractions")
        TestDevice.idleUntil { model.ivySearchState.value.error != null }
        assertEquals("Search is down", model.ivySearchState.value.error)
    }
}
