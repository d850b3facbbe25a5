/*
 * Tests class joining under Robolectric against a stub backend, in two places: the standalone
 * JoinClassActivity and the signed-in student's classroom tab. For the activity, join() builds the
 * screen from a plain intent, checks its reading order, types the code into the OTP view and
 * touches Join; tests that expect a request then solve the captcha and wait. The next screen is
 * found through the intent the activity started, and extras() reads its serialized "map" out of
 * the "bundle" extra. The classroom test starts the student dashboard, opens the classroom
 * fragment and follows JoinClassDialog and ClassJoinedDialog through the parent fragment manager.
 */
package com.ixrodor.features.joinClass

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.errorDialogText
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.components.ClassJoinedDialog
import com.ixrodor.components.JoinClassDialog
import com.ixrodor.features.dashboard.StudentScreens
import com.ixrodor.features.dashboard.StudentScreens.frames
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.register.RegisterActivity
import com.ixrodor.features.solveCaptcha
import com.ixrodor.nepal.R
import com.ixrodor.utils.mstSingleOtp.MstSingleOtpTextView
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

/** Join a class by its 8-character code: before signing up (captcha, then Student/check-self-enrollment), or from a student's classroom tab. */
@RunWith(RobolectricTestRunner::class)
class JoinClassTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
    }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    /**
     * Only types and touches Join; the captcha is left unsolved, so tests that refuse a code can
     * check that nothing was sent.
     */
    private fun join(code: String): JoinClassActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), JoinClassActivity::class.java)
        val screen = Robolectric.buildActivity(JoinClassActivity::class.java, intent).setup().get()
        // Every test that calls join() also checks this order.
        assertReadingOrder(screen, R.id.tvJoinYourClass, R.id.tvEnterClassCode, R.id.otpView, R.id.btnJoinClass, R.id.tvNotAStudent)
        screen.findViewById<MstSingleOtpTextView>(R.id.otpView).setOTP(code)
        TestDevice.touch(screen.findViewById<Button>(R.id.btnJoinClass))
        return screen
    }

    /**
     * getSerializable(String) is deprecated on newer APIs, hence the suppression. The !! fails the
     * test if the intent has no "bundle" extra, and the cast is unchecked.
     */
    @Suppress("DEPRECATION")
    private fun extras(intent: Intent) = intent.getBundleExtra("bundle")!!.getSerializable("map") as Map<*, *>

    @Test
    fun acceptedCodeLeadsToTheStudentsSignUpWithTheClass() {
        backend.on("POST", "/api/Student/check-self-enrollment", 200, Backend.abpResult("true"))
        val screen = join("ab12cd34")
        solveCaptcha()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        // The code typed as ab12cd34 goes out upper-cased as AB12CD34, with the captcha token, in
        // the query string rather than the body.
        assertEquals("classCode=AB12CD34&ReCaptchaToken=captcha-token",
            backend.rest.requestsTo("POST", "/api/Student/check-self-enrollment").single().query)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        assertEquals("STUDENT", extras(next)["ROLE"])
        assertEquals("ab12cd34", extras(next)["CLASS"])  // as typed; Register upper-cases it when it sends it
    }

    @Test
    fun unknownCodeShowsTheServersMessage() {
        // A 500 answer whose message text, not a generic one, must reach the error dialog.
        backend.on("POST", "/api/Student/check-self-enrollment", 500, Backend.abpError(0, "Class not found"))
        join("ZZZZ9999")
        solveCaptcha()
        idleUntil { errorDialogText() != null }
        assertEquals("Class not found", errorDialogText())
    }

    @Test
    fun shortCodeIsRefusedAndNothingIsSent() {
        // Four characters instead of eight: the screen shows its own error text and sends no
        // request.
        val screen = join("AB12")
        assertEquals(screen.getString(R.string.pleaseEnterValidClassCode), screen.findViewById<TextView>(R.id.tvCodeErrorMessage).text.toString())
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun notAStudentGoesToTheParentsSignUp() {
        val intent = Intent(RuntimeEnvironment.getApplication(), JoinClassActivity::class.java)
        val screen = Robolectric.buildActivity(JoinClassActivity::class.java, intent).setup().get()
        // This path needs no captcha and no server; it only starts the parent's sign-up.
        TestDevice.touch(screen.findViewById<TextView>(R.id.tvNotAStudent))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        assertEquals("PARENT", extras(next)["ROLE"])
        // The join screen ends itself as it starts sign-up.
        assertTrue(screen.isFinishing)
    }

    /** A signed-in student's classroom tab: Join class, the code typed in its dialog, then the class joined and shown. */
    @Test
    fun classroomTabJoinsTheClassByItsCode() {
        StudentScreens.answerHome(backend)
        // The class-detail path uses subject 7, the subjectId of the single classroom subject
        // answered above.
        backend.on("GET", "/api/classroom-subjects", 200, Backend.abpResult("""[{"id":1,"subjectId":7,"subjectName":"Science"}]"""))
        backend.on("GET", "/api/subject/7/class-detail", 200, Backend.abpResult("""[{"id":30,"classId":30,"className":"Class 8A"}]"""))
        // The check answer and the enrollment answer are both registered, because the dialog calls
        // check first and then enrolls.
        backend.on("POST", "/api/students/class-code-check-enrollment", 200, Backend.abpResult("true"))
        backend.on("POST", "/api/students/class-code-enrollment", 200, Backend.abpResult("""{"className":"Class 8A"}"""))
        val dashboard = StudentScreens.start()
        dashboard.navController.navigate(R.id.classroomFragment)
        frames(3)
        val classroom = dashboard.shown() as ClassroomFragment
        classroom.binding!!.btnJoinClass.performClick()
        // One frame lets the dialog be added to the fragment manager; single() fails if there is
        // none or more than one.
        frames(1)
        val dialog = classroom.parentFragmentManager.fragments.filterIsInstance<JoinClassDialog>().single()
        val join = dialog.binding!!.btnJoinClass
        // The title, the code boxes and Join read top to bottom; Join waits for the code, nothing loads yet.
        assertReadingOrder(dialog.binding!!.root, R.id.tvEnterClassCode, R.id.otpView, R.id.btnJoinClass)
        assertFalse(join.isEnabled)
        assertFalse(dialog.binding!!.progressBar.isShown)
        dialog.binding!!.otpView.setOTP("ab12cd34")
        // Counts the subject loads before joining, so the assertion below can prove the list was
        // reloaded afterwards.
        val loads = backend.rest.requestsTo("GET", "/api/classroom-subjects").size
        TestDevice.touch(join)
        frames { classroom.parentFragmentManager.fragments.any { it is ClassJoinedDialog } }
        // The classroom path sends the upper-cased code alone, with no captcha token, and each
        // call exactly once.
        assertEquals("classCode=AB12CD34", backend.rest.requestsTo("POST", "/api/students/class-code-check-enrollment").single().query)
        assertEquals("classCode=AB12CD34", backend.rest.requestsTo("POST", "/api/students/class-code-enrollment").single().query)
        assertTrue(classroom.parentFragmentManager.fragments.any { it is ClassJoinedDialog })
        assertTrue(backend.rest.requestsTo("GET", "/api/classroom-subjects").size > loads)  // reloaded once joined
        // Okay, where a finger meets it in the joined dialog, only closes it (Join another class opens a new join dialog).
        val joined = classroom.parentFragmentManager.fragments.filterIsInstance<ClassJoinedDialog>().single()
        // One frame, then a snapshot of the join dialogs that already exist. The check below then
        // flags only a join dialog added by the Okay tap.
        frames(1)
        val shown = classroom.parentFragmentManager.fragments.filterIsInstance<JoinClassDialog>()
        TestDevice.touch(joined.requireDialog().findViewById(R.id.btnOkay))
        assertTrue(classroom.parentFragmentManager.fragments.none { it is ClassJoinedDialog })
        assertTrue(classroom.parentFragmentManager.fragments.none { it is JoinClassDialog && it !in shown })
    }
}
