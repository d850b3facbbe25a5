package com.ixrodor.features.dashboard

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.frames
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.features.dashboard.home.HomeFragment
import com.ixrodor.features.dashboard.more.MoreFragment
import com.ixrodor.utils.UserUtil
import com.ixrodor.features.profile.helper.StudentProfilePojo
import kotlinx.coroutines.runBlocking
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

/** A B2C student's bottom bar, and the grade selection (the bar's grade item while no grade is set): the grades the server lists, the grade and phone number sent. */
@RunWith(RobolectricTestRunner::class)
class GradeSelectionTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        StudentScreens.answerHome(backend)
        backend.on("GET", "/api/Student/class-grade", 200, Backend.abpResult("""[{"id":3,"name":"Grade 8"},{"id":4,"name":"Grade 9"}]"""))
    }

    @After
    fun stopApp() {
        backend.close()  // first: it cancels the calls still in flight through the app's (Koin's) clients
        stopKoin()
        runBlocking { DatabaseHelper.getQuery(StudentProfilePojo::class)?.insertAll(emptyList(), null, deleteAll = true) }
        UserUtil.isGradeValid = true  // as in a freshly started app (a grade "NA" leaves it false)
    }

    /** A B2C student (the stored profile says so; where Realm has no native library none is read: null) with [grade]. */
    private fun b2cStudent(grade: String): DashboardActivity? {
        val profiles = DatabaseHelper.getQuery(StudentProfilePojo::class) ?: return null
        runBlocking { profiles.insertAll(listOf(StudentProfilePojo().apply { id = 8; isB2C = true; this.grade = grade }), null, deleteAll = true) }
        return StudentScreens.start().also { frames(3) }
    }

    private fun DashboardActivity.bar() = binding!!.bottomNavBar.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId } }

    /** A student with a grade: More opens More (it opened the grade selection). */
    @Test
    fun withAGradeMoreOpensMore() {
        val activity = b2cStudent("Grade 8") ?: return
        assertEquals(listOf(R.id.homeFragment, R.id.subjectFragment, R.id.moreFragment), activity.bar())
        TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.moreFragment))
        assertTrue(activity.shown() is MoreFragment)
    }

    /**
     * A student without a grade ("NA": the grade item, More, is the bar's one tab) picks the second grade, enters the
     * phone number and continues.
     */
    private fun chooseGrade9(): DashboardActivity? {
        val activity = b2cStudent("NA") ?: return null
        assertEquals(listOf(R.id.gradeSelectionFragment), activity.bar())
        TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.gradeSelectionFragment))
        frames { activity.shown()?.view?.findViewById<AppCompatSpinner>(R.id.spinnerGradeSelection)?.adapter?.count == 2 }
        val screen = activity.shown()!!.requireView()
        assertReadingOrder(screen, R.id.tvAssignmentHead, R.id.spinnerGradeSelection, R.id.tilPhoneNumber, R.id.btnContinue)
        screen.findViewById<AppCompatSpinner>(R.id.spinnerGradeSelection).setSelection(1)
        screen.findViewById<EditText>(R.id.etPhoneNumber).setText("9812345678")
        frames(1)
        TestDevice.touch(screen.findViewById<View>(R.id.btnContinue))
        return activity
    }

    @Test
    fun chosenGradeIsSentAndTheHomeOpens() {
        backend.on("PUT", "/api/students/profile", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/students/profile", 200, Backend.abpResult("""{"id":8,"isB2C":true,"grade":"Grade 9"}"""))
        val activity = chooseGrade9() ?: return
        frames { backend.rest.requestsTo("PUT", "/api/students/profile").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("PUT", "/api/students/profile").single().body)
        assertEquals(4, sent.getInt("gradeId"))
        assertEquals("Grade 9", sent.getString("grade"))
        assertEquals("9812345678", sent.getString("phoneNumber"))
        // Saved: the grade tab goes and the home opens (its action was taken from home, which had none).
        frames(3) { activity.shown() is HomeFragment }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertEquals(null, activity.binding!!.bottomNavBar.menu.findItem(R.id.gradeSelectionFragment))
        assertEquals(null, TestDevice.errorDialogText())
        // The tabs show again, Home once (it was added a second time), and More opens More.
        assertEquals(listOf(R.id.homeFragment, R.id.subjectFragment, R.id.moreFragment), activity.bar())
        TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.moreFragment))
        assertTrue(activity.shown() is MoreFragment)
    }

    /** The stored profile has no name, nickname, address or email: they go out empty (they went out as the text "null"). */
    @Test
    fun missingProfileFieldsAreSentEmpty() {
        backend.on("PUT", "/api/students/profile", 400, Backend.abpError(400, "Grade cannot be changed"))
        chooseGrade9() ?: return
        frames { backend.rest.requestsTo("PUT", "/api/students/profile").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("PUT", "/api/students/profile").single().body)
        assertEquals(listOf("", "", "", ""), listOf("fullName", "nickname", "location", "emailAddress").map { sent.getString(it) })
    }

    @Test
    fun refusedGradeShowsTheServersMessage() {
        backend.on("PUT", "/api/students/profile", 400, Backend.abpError(400, "Grade cannot be changed"))
        chooseGrade9() ?: return
        frames { TestDevice.errorDialogText() != null }
        assertEquals("Grade cannot be changed", TestDevice.errorDialogText())
    }
}
