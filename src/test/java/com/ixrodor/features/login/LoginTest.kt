package com.ixrodor.features.login

import android.content.Context
import android.text.InputType
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.errorDialogText
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.accessToken
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.apTutor.APTutorActivity
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.solveCaptcha
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.updatePassword.UpdatePasswordActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The login screen (Nepal build): e-mail and password, the captcha in the progress dialog, then
 * TokenAuth/Authenticate; the role in the returned token picks the profile that is fetched.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        // The device already has its push token (MstApplication.messaging is not asked again).
        PreferenceUtil.putString(context, "DEVICE_TOKEN", "push-token")
    }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun signIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        TestDevice.touch(login.findViewById<Button>(R.id.btnSignIn))
        return login
    }

    private fun authenticate() = backend.rest.requestsTo("POST", "/api/TokenAuth/Authenticate")

    @Test
    fun teacherSignsInAndTheTeachersProfileIsFetched() {
        backend.on("POST", "/api/TokenAuth/Authenticate", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Teacher")}","refreshToken":"R1","expireInSeconds":3600,"userId":7}"""))
        signIn(" teacher@example.com ", "Secret#123")
        solveCaptcha()
        idleUntil { backend.rest.requestsTo("GET", "/api/teacherProfile").isNotEmpty() }
        assertTrue(backend.rest.requestsTo("GET", "/api/teacherProfile").isNotEmpty())

        val sent = JSONObject(authenticate().single().body)
        assertEquals("teacher@example.com", sent.getString("userNameOrEmailAddress"))
        assertEquals("Secret#123", sent.getString("password"))
        assertEquals("captcha-token", sent.getString("reCaptchaToken"))
        assertEquals(accessToken("Teacher"), PreferenceUtil.getString(context, "TOKEN"))
    }

    /**
     * The student's profile, with its subjects, is stored and the dashboard opens; it reads back as the home
     * screen reads it (no subject class listed). On Arm the app has no database and the sign-in stops once the
     * profile is fetched.
     */
    @Test
    fun studentSignsInAndTheStoredProfileIsReadBack() {
        backend.on("POST", "/api/TokenAuth/Authenticate", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Student")}","refreshToken":"R1","expireInSeconds":3600,"userId":8}"""))
        backend.on("GET", "/api/students/profile", 200, Backend.abpResult(
            """{"id":8,"userId":8,"fullName":"Sita Rai","subjects":[{"subjectId":5,"name":"Science"}]}"""))
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        val login = signIn("student@example.com", "Secret#123")
        solveCaptcha()
        idleUntil { backend.rest.requestsTo("GET", "/api/students/profile").isNotEmpty() }
        assertTrue(backend.rest.requestsTo("GET", "/api/students/profile").isNotEmpty())
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals("Sita Rai", DatabaseHelper.getQuery(StudentProfilePojo::class)?.findWhereInt(8, "id")?.single()?.fullName)
    }

    /** A fresh install has no push token: the login asks Firebase messaging for one, then signs in. */
    @Test
    fun freshInstallSignsInAndOpensTheTeachersDashboard() {
        PreferenceUtil.remove(context, "DEVICE_TOKEN")
        backend.on("POST", "/api/TokenAuth/Authenticate", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Teacher")}","refreshToken":"R1","expireInSeconds":3600,"userId":7}"""))
        backend.on("GET", "/api/teacherProfile", 200, Backend.abpResult("""{"id":7,"userId":7,"fullName":"Hari Lal"}"""))
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        val login = signIn("teacher@example.com", "Secret#123")
        solveCaptcha()
        idleUntil { authenticate().isNotEmpty() }
        assertEquals(1, authenticate().size)
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(TeacherDashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    /** The screen that a finger on the login screen's [view] starts. */
    private fun startedBy(view: Int): String? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestDevice.touch(login.findViewById<android.view.View>(view))
        return shadowOf(login).nextStartedActivity.component?.className
    }

    @Test
    fun googleButtonStartsTheGoogleSignIn() =
        assertEquals(SignInHubActivity::class.java.name, startedBy(R.id.btnSignInWithGoogle))

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        backend.on("POST", "/api/TokenAuth/Authenticate", 500,
            Backend.abpError(0, "Invalid user name or password"))
        signIn("student@example.com", "wrong")
        solveCaptcha()
        idleUntil { errorDialogText() != null }
        assertEquals("Invalid user name or password", errorDialogText())
    }

    /** A short console message of the captcha page (no token) ends the attempt: the dialog closes and nothing is sent. */
    @Test
    fun shortConsoleMessageOfTheCaptchaPageEndsTheAttempt() {
        signIn("student@example.com", "Secret#123")
        val dialog = ShadowDialog.getLatestDialog()
        shadowOf(dialog.findViewById<WebView>(R.id.webView)).webChromeClient.onConsoleMessage(
            ConsoleMessage("Error", "", 0, ConsoleMessage.MessageLevel.ERROR)
        )
        TestDevice.idle()
        assertFalse(dialog.isShowing)
        assertTrue(authenticate().isEmpty())
    }

    /** A typed password is drawn as dots, and the keyboard is told it is a password. */
    @Test
    fun typedPasswordIsMasked() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val password = login.findViewById<EditText>(R.id.etPassword)
        TestDevice.touch(password)
        password.setText("Secret#2031")
        assertEquals("\u2022".repeat(11), password.transformationMethod?.getTransformation(password.text, password).toString())
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType and InputType.TYPE_MASK_VARIATION)
    }

    /** Both empty fields are marked and nothing is sent; typing into the e-mail clears its mark (it stayed until the next Sign in). */
    @Test
    fun emptyFieldsAreFlaggedAndNothingIsSent() {
        val login = signIn("", "")
        assertNotNull(login.findViewById<TextInputLayout>(R.id.tilEmail).error)
        assertNotNull(login.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertTrue(backend.requests.isEmpty())
        val email = login.findViewById<EditText>(R.id.etEmail)
        TestDevice.touch(email)
        email.setText("student@example.com")
        assertEquals(null, TestDevice.fieldError(email))
    }

    @Test
    fun forcedPasswordUpdateOpensTheUpdatePasswordScreen() {
        backend.on("POST", "/api/TokenAuth/Authenticate", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Student")}","forcePasswordUpdate":true}"""))
        val login = signIn("student@example.com", "Temp#1234")
        solveCaptcha()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(UpdatePasswordActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    /** A plain login (no class code, Nepal build) shows none of the class-code or other builds' views. */
    @Test
    fun plainLoginShowsItsOwnViewsOnly() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestDevice.idle()
        for (id in listOf(R.id.tvLoginSubTitle, R.id.tvReceivedClassCodeClickHere, R.id.languageSwitcherMore, R.id.btnRegisterClassCode))
            assertFalse(login.resources.getResourceEntryName(id), login.findViewById<android.view.View>(id).isShown)
        assertTrue(login.findViewById<android.view.View>(R.id.tvContactUserCare).isShown)
        assertReadingOrder(login, R.id.textView, R.id.tilEmail, R.id.tilPassword, R.id.btnSignIn, R.id.btnSignInWithGoogle,
            R.id.tvDownloadGuidesLabel, R.id.btnStudentGuide, R.id.tvContactUserCare)
    }

    @Test
    fun contactUserCareOpensTheTutorScreen() =
        assertEquals(APTutorActivity::class.java.name, startedBy(R.id.tvContactUserCare))

    /** A finger on the "Student's guide" label reaches the image beneath it, which downloads the guide. */
    @Test
    fun studentsGuideStartsItsDownload() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestDevice.touch(login.findViewById<android.view.View>(R.id.btnStudentGuide))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Getting Started (Student).pdf"))
    }
}
