package com.ixrodor.features.dashboard

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.frames
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Grade selection (the student bottom bar's last tab): the grades the server lists, the grade and phone number sent. */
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
        stopKoin()
        backend.close()
    }

    /** Picks the second grade, enters the phone number and continues. */
    private fun chooseGrade9() {
        val activity = StudentScreens.start()
        frames(3)
        activity.binding!!.bottomNavBar.findViewById<View>(R.id.gradeSelectionFragment).performClick()
        frames { activity.shown()?.view?.findViewById<AppCompatSpinner>(R.id.spinnerGradeSelection)?.adapter?.count == 2 }
        val screen = activity.shown()!!.requireView()
        screen.findViewById<AppCompatSpinner>(R.id.spinnerGradeSelection).setSelection(1)
        screen.findViewById<EditText>(R.id.etPhoneNumber).setText("9812345678")
        frames(1)
        screen.findViewById<View>(R.id.btnContinue).performClick()
    }

    @Test
    fun chosenGradeIsSent() {
        backend.on("PUT", "/api/students/profile", 200, Backend.abpResult("{}"))
        chooseGrade9()
        frames { backend.rest.requestsTo("PUT", "/api/students/profile").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("PUT", "/api/students/profile").single().body)
        assertEquals(4, sent.getInt("gradeId"))
        assertEquals("Grade 9", sent.getString("grade"))
        assertEquals("9812345678", sent.getString("phoneNumber"))
    }

    @Test
    fun refusedGradeShowsTheServersMessage() {
        backend.on("PUT", "/api/students/profile", 400, Backend.abpError(400, "Grade cannot be changed"))
        chooseGrade9()
        frames { TestDevice.errorDialogText() != null }
        assertEquals("Grade cannot be changed", TestDevice.errorDialogText())
    }
}
