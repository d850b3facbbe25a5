package com.ixrodor.features.dashboard.more

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.nepal.R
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking

/** A student's More screens: edit profile, downloads. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    /**
     * The form shows the stored student's grade; name, address, e-mail, phone and a grade from the class grades are
     * sent; the saved profile is fetched again and stored (Realm, x86), so More's header shows the new e-mail.
     */
    @Test
    fun editedProfileIsSentAndStored() {
        backend.on("GET", "/api/Student/class-grade", 200, Backend.abpResult("""[{"id":7,"name":"Grade 7"},{"id":8,"name":"Grade 8"}]"""))
        backend.on("PUT", "/api/students/profile", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/students/profile", 200, Backend.abpResult(
            """{"id":8,"userId":8,"fullName":"Sita Rai","emailAddress":"sita@school.example"}"""))
        val more = MoreTab(backend)
        // A student in Grade 7, stored as a sign-in stores the profile (Realm: x86; on Arm none is stored).
        val stored = DatabaseHelper.getQuery(StudentProfilePojo::class)?.also { runBlocking { it.insert(StudentProfilePojo().apply { id = 8; gradeId = "7" }, null, true) } } != null
        TestDevice.touch(more.screen.findViewById(R.id.imageLeft))  // a finger on the edit icon beside the name (it was 0x0, with no image)
        assertEquals(R.id.editProfileFragment, more.destination)
        assertTrue(!more.screen.findViewById<View>(R.id.cityInput).isShown)  // an empty field that nothing fills or reads
        val grade = more.screen.findViewById<AutoCompleteTextView>(R.id.countryInput)
        TestDevice.idleUntil(30) { (grade.adapter?.count ?: 0) > 0 && (!stored || grade.text.isNotEmpty()) }
        assertEquals(if (stored) "Grade 7" else "", grade.text.toString())  // the current grade is shown (the field stayed empty)
        // The second grade, picked by a finger: one on the field opens the list (it opened only after two typed letters).
        TestDevice.touch(grade)
        assertTrue(grade.isPopupShowing)
        TestDevice.touchListRow(1)
        mapOf(R.id.firstNameInput to "Sita Rai", R.id.addressInput to "Pokhara", R.id.emailInput to "sita@school.example",
            R.id.phoneInput to "9841000000").forEach { (id, text) -> more.screen.findViewById<EditText>(id).setText(text) }
        val fetched = backend.rest.requestsTo("GET", "/api/students/profile").size
        // Each field sits in its labelled box and Save reads Save (the fields lay beside empty boxes, Save was blank).
        val box = generateSequence(more.screen.findViewById<View>(R.id.firstNameInput).parent) { it.parent }.filterIsInstance<TextInputLayout>()
        assertEquals("Full name", box.firstOrNull()?.hint?.toString())
        val save = more.screen.findViewById<TextView>(R.id.saveButton)
        assertEquals("Save", save.text.toString())
        TestDevice.touch(save)
        TestDevice.idleUntil(30) { backend.rest.requestsTo("GET", "/api/students/profile").size > fetched }
        val sent = JSONObject(backend.rest.requestsTo("PUT", "/api/students/profile").single().body)
        assertEquals(listOf("Sita Rai", "Pokhara", "sita@school.example", "9841000000", "8"),
            listOf("fullName", "location", "emailAddress", "phoneNumber", "gradeId").map { sent.getString(it) })
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        TestDevice.idleUntil(30) { more.destination == R.id.moreFragment }
        TestDevice.idleUntil(30) { more.screen.findViewById<TextView>(R.id.label6).text.toString() == "sita@school.example" }
        assertEquals("sita@school.example", more.screen.findViewById<TextView>(R.id.label6).text.toString())
    }

    /** Save with the e-mail left empty: the message shows on the e-mail field, and nothing is sent. */
    @Test
    fun profileWithoutEmailIsRefused() {
        backend.on("GET", "/api/Student/class-grade", 200, Backend.abpResult("[]"))
        val more = MoreTab(backend)
        more.screen.findViewById<View>(R.id.imageLeft).performClick()
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/Student/class-grade").isNotEmpty() }
        val email = more.screen.findViewById<EditText>(R.id.emailInput)
        email.setText("")
        more.screen.findViewById<View>(R.id.saveButton).performClick()
        TestDevice.idle()
        assertEquals("Please enter your email address", TestDevice.fieldError(email))
        assertTrue(backend.rest.requestsTo("PUT", "/api/students/profile").isEmpty())
    }

    /**
     * Downloads open on their two tabs; eBooks lists the books of the server's download log once stored
     * (Realm, x86), and a book opens its detail. The downloaded videos are listed from Realm after the subjects are loaded from the stored
     * profile: x86 only, so opening one is not reached here.
     */
    @Test
    fun downloadsOpenOnTheirTabs() {
        backend.on("GET", "/api/books/download-log/null", 200, Backend.abpResult(
            """[{"id":5,"eBookId":"B-5","ebookName":"Light and Sound","subjectId":3,"subjectName":"Science"}]"""))
        // The book's detail as its detail screen stored it (the row opens only a book whose detail is stored).
        runBlocking { DatabaseHelper.getQuery(EbookDetailPojo::class)?.insert(EbookDetailPojo().apply { bookId = "B-5"; aPolloSubjectId = 3 }) }
        val more = ebookDownloads()
        val tabs = more.screen.findViewById<TabLayout>(R.id.tlDownloads)
        assertEquals(listOf("Interactive videos", "eBooks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        // The log's books are listed half a second after they are stored (the looper's clock moves only when told).
        var row: View? = null
        TestDevice.idleUntil(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            row = more.inPages<RecyclerView>(R.id.rvEbookDownloads)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.row(0)
            row?.findViewById<TextView>(R.id.tvEbookTitle)?.text?.isNotEmpty() == true
        }
        assertEquals("Light and Sound", row!!.findViewById<TextView>(R.id.tvEbookTitle).text.toString())
        assertEquals("Science", row!!.findViewById<TextView>(R.id.tvEbookCategory).text.toString())
        assertEquals(View.GONE, more.inPages<View>(R.id.llNoDownloads)!!.visibility)
        assertFalse(more.inPages<View>(R.id.tvNoEbooks)!!.isShown)  // "You have no downloaded eBooks" lay outside the hidden panel
        // The book opens its detail, which asks for the book the log names.
        TestDevice.tap(row!!, row!!.findViewById(R.id.tvEbookTitle))  // a finger on the book's title (its card, the click target, held nothing)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/readers/books/B-5").isNotEmpty() }
        assertEquals(R.id.ebookDetailFragment, more.destination)
        assertEquals(1, backend.rest.requestsTo("GET", "/api/readers/books/B-5").size)
    }

    @Test
    fun anUnloadedDownloadLogShowsItsError() {
        backend.on("GET", "/api/books/download-log/null", 500, Backend.abpError(500, "Download log unavailable"))
        ebookDownloads()
        TestDevice.idleUntil(30) { TestDevice.dialogsShown().isNotEmpty() }
        assertTrue(TestDevice.dialogsShown().toString(), "Download log unavailable" in TestDevice.dialogsShown())
    }

    /**
     * More → Downloads, on its eBooks tab (the videos' tab, shown first, gets an empty download log). Animations
     * are off, as in the developer settings: each row's endless progress ring would keep the looper busy.
     */
    private fun ebookDownloads() = MoreTab(backend).apply {
        Settings.Global.putFloat(dashboard.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        backend.on("GET", "/api/videos/ivy-download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        tap(R.id.moreItem3, R.id.contentLayout)
        assertEquals(R.id.downloadsFragment, destination)
        screen.findViewById<TabLayout>(R.id.tlDownloads).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
