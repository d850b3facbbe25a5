/*
 * Robolectric tests drive the password update screen against a fake backend that each test starts
 * and then closes, with the device prepared and a teacher signed in first. The update helper
 * launches the screen, builds the activity from the intent it started, checks the reading order,
 * fills both fields and taps reset. Tests stub update/password, wait for the follow-up request or
 * error dialog, and check the sent body, the stored token, the field errors or the dialog text.
 */
package com.ixrodor.features.updatePassword

import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.errorDialogText
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.accessToken
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.PreferenceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The forced password update, started as the login screen starts it (the CLASS extra of the login
 * screen, none here): new password twice, update/password, then the account's role decides what follows.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        // The login screen asks for the update once the sign-in's token is stored.
        TestDevice.signIn("Teacher")
    }

    @After
    fun stopApp() {
        backend.close()
        // Clears the global Koin context so the next test's setup can start the app's modules
        // again.
        stopKoin()
    }

    private fun update(password: String, confirmation: String): UpdatePasswordActivity {
        // Robolectric only records this launch, so the next line takes the started intent and the
        // screen is built with exactly the extras ActivityUtil put on it, here CLASS set to null.
        ActivityUtil.launchActivity(UpdatePasswordActivity::class.java, context, hashMapOf<String, Any?>("CLASS" to null), true)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(UpdatePasswordActivity::class.java, intent).setup().get()
        // The order is checked before typing: heading, both password fields, the reset button,
        // then the other-account link.
        assertReadingOrder(screen, R.id.textView, R.id.tilPassword, R.id.tilConfirmPassword, R.id.btnReset, R.id.tvLoginWithDiffAccount)
        screen.findViewById<EditText>(R.id.etPassword).setText(password)
        screen.findViewById<EditText>(R.id.etConfirmPassword).setText(confirmation)
        TestDevice.touch(screen.findViewById<Button>(R.id.btnReset))
        // The screen is returned so tests can read the field errors after the tap.
        return screen
    }

    @Test
    fun newPasswordIsSentAndTheTeacherIsSignedIn() {
        backend.on("POST", "/api/update/password", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Teacher")}","refreshToken":"R2","expireInSeconds":3600}"""))
        update("NewPass#2024", "NewPass#2024")
        // The teacherProfile GET is the sign-in that follows a teacher's accepted update, and the
        // condition is asserted again after the wait.
        idleUntil { backend.rest.requestsTo("GET", "/api/teacherProfile").isNotEmpty() }
        assertTrue(backend.rest.requestsTo("GET", "/api/teacherProfile").isNotEmpty())

        // single() fails if the update was posted zero times or more than once.
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/update/password").single().body)
        assertEquals("NewPass#2024", sent.getString("newPassword"))
        assertEquals("NewPass#2024", sent.getString("confirmPassword"))
        // The access token from the stubbed answer must now be stored under TOKEN.
        assertEquals(accessToken("Teacher"), PreferenceUtil.getString(context, "TOKEN"))
    }

    @Test
    fun weakOrMismatchedPasswordsAreFlaggedAndNothingIsSent() {
        // "short" is five characters and also differs from the confirmation, so both fields are
        // expected to show an error.
        val screen = update("short", "NewPass#2024")
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error)
        // No request at all may reach the fake backend once validation refuses the input.
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun confirmationDifferingOnlyInCaseIsFlaggedAndNothingIsSent() {
        // The two values have the same letters and differ only in case, so the confirmation is
        // expected to be compared case-sensitively.
        val screen = update("NewPass#2024", "newpass#2024")
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error)
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun refusedPasswordShowsTheServersMessage() {
        // A 500 answer with an error body whose message the dialog must show word for word.
        backend.on("POST", "/api/update/password", 500, Backend.abpError(0, "The password was used before"))
        update("NewPass#2024", "NewPass#2024")
        idleUntil { errorDialogText() != null }
        assertEquals("The password was used before", errorDialogText())
    }
}
