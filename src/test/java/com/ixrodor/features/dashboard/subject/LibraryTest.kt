package com.ixrodor.features.dashboard.subject

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The library tab of the subject screen: its ebooks and subjects, an ebook's detail and reader, a subject's chapters and a chapter's report. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private lateinit var backend: Backend
    private val subject = """{"subjectId":5,"name":"Science","isStudentPremium":true,"validityStartDate":"2026-04-01","validityEndDate":"2027-03-31"}"""
    private val ebook = """{"bookId":"b1","bookName":"Science Reader","subjectId":"5","aPolloSubjectId":"5","isStudentPremium":true}"""
    private val tree = """{"id":5,"subjectName":"Science","chapters":[{"chapterId":11,"chapterName":"Light",
        "topics":[{"id":1,"topicName":"Mirrors","videos":[{"videoId":"v1","videoTitle":"Plane mirrors"}]}]}]}"""

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun openLibrary(subjectsCode: Int = 200, subjectsBody: String = Backend.abpResult("[$subject]")): Pair<DashboardActivity, NavController> {
        val (activity, nav) = StudentDashboard.start(backend)
        backend.on("GET", "/api/students-subject-library", subjectsCode, subjectsBody)
        backend.on("GET", "/api/students-eBook-library", 200, Backend.abpResult("[$ebook]"))
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { rows(activity, R.id.bookRecycler) > 0 || TestDevice.errorDialogText() != null }
        return activity to nav
    }

    private fun rows(activity: DashboardActivity, list: Int) = activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0

    private fun DashboardActivity.row(list: Int): View = findViewById<RecyclerView>(list).run {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun openSubject(): Pair<DashboardActivity, NavController> = openLibrary().also { (activity, nav) ->
        backend.on("GET", "/api/subjects/5/average-tree", 200, Backend.abpResult(tree))
        activity.row(R.id.subjectRecycler).findViewById<View>(R.id.cvLibrary).performClick()
        TestDevice.idleUntil { rows(activity, R.id.rvChapters) > 0 }
        assertEquals(R.id.subjectDetailFragment, nav.currentDestination?.id)
    }

    private fun openEbookDetail(code: Int = 200, body: String = Backend.abpResult("""{"bookId":"b1","bookName":"Science Reader","aPolloSubjectId":"5"}""")):
        Pair<DashboardActivity, NavController> = openLibrary().also { (activity, nav) ->
        backend.on("GET", "/api/readers/books/b1", code, body)
        activity.row(R.id.bookRecycler).findViewById<View>(R.id.cvLibrary).performClick()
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
        val (activity, nav) = openEbookDetail()
        // What the detail's read button hands the reader (EbookDetailFragment.showEbookDetail, a Compose button).
        val detail = Gson().fromJson("""{"bookId":"b1","bookName":"Science Reader","aPolloSubjectId":"5"}""", EbookDetailPojo::class.java)
        nav.navigate(R.id.action_ebookDetail_to_ebook, Bundle().apply { putParcelable("EBOOK", detail) })
        TestDevice.idleUntil { activity.findViewById<View>(R.id.cvEbook) != null }
        assertEquals(R.id.eBook, nav.currentDestination?.id)
    }

    @Test
    fun subjectOpensItsDetailWithItsChapters() {
        val (activity, _) = openSubject()
        assertEquals("Light", activity.row(R.id.rvChapters).findViewById<TextView>(R.id.tvChapterName).text.toString())
    }

    @Test
    fun chapterOfTheDiagnosticReportsOpensItsReport() {
        val (activity, nav) = openSubject()
        activity.findViewById<ViewPager2>(R.id.vpSubjectDetail).currentItem = 1
        TestDevice.idleUntil { rows(activity, R.id.rvSubjectDiagnostic) > 0 }
        activity.row(R.id.rvSubjectDiagnostic).findViewById<View>(R.id.clDiagnosticItem).performClick()
        TestDevice.idleUntil { rows(activity, R.id.rvChapterReport) > 0 }
        assertEquals(R.id.chapterReport, nav.currentDestination?.id)
        assertTrue(activity.findViewById<TextView>(R.id.tvChapterReportTitle).text.contains("Light"))
        assertEquals(1, rows(activity, R.id.rvChapterReport))
    }
}
