package com.ixrodor.features.register

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.errorDialogText
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.register.picker.RegisterPickerActivity
import com.ixrodor.features.register.success.RegistrationSuccessActivity
import com.ixrodor.features.solveCaptcha
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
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
import java.time.Duration

/**
 * Student sign-up (Nepal build), started as the join-class screen starts it once the class code is
 * accepted: name, e-mail, password and phone, the captcha, then Student/self-enrollment with the class.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        backend.on("GET", "/api/Student/class-grade", 200, Backend.abpResult("""[{"id":9,"name":"Grade 9"}]"""))
        backend.on("GET", "/api/countries/list", 200, Backend.abpResult("""[{"countryId":1,"countryName":"Nepal"}]"""))
        backend.on("GET", "/api/Sources", 200, Backend.abpResult("""[{"id":3,"sources":"Others"}]"""))
    }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun signUp(email: String, phone: String, intent: Intent = classCodeSignUp(), offline: Boolean = false): RegisterActivity {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        idleUntil { backend.rest.requestsTo("GET", "/api/Sources").isNotEmpty() }
        TestDevice.pastSnackbar()  // "Your class code has been accepted." over the screen's foot goes, as a user waits for it
        screen.findViewById<EditText>(R.id.etName).setText("Asha Gurung")
        screen.findViewById<EditText>(R.id.etEmail).setText(email)
        screen.findViewById<EditText>(R.id.etPassword).setText("Asha#2024")
        screen.findViewById<EditText>(R.id.etPhoneNumber).setText(phone)
        val create = screen.findViewById<TextView>(R.id.btnRegister)
        assertEquals("Create my account", create.text.toString())  // the labelled button the user taps
        if (offline) TestDevice.loseNetwork()
        TestDevice.touch(create)
        return screen
    }

    @Test
    fun studentSignsUpIntoTheClassAndSeesTheSuccessScreen() {
        backend.on("POST", "/api/Student/self-enrollment", 200, Backend.abpResult("""{"userId":5}"""))
        val screen = signUp("asha@example.com", "9812345678")
        solveCaptcha()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/Student/self-enrollment").single().body)
        assertEquals("asha@example.com", sent.getString("emailAddress"))
        assertEquals("Asha Gurung", sent.getString("name"))
        assertEquals("Asha#2024", sent.getString("password"))
        assertEquals("9812345678", sent.getString("phoneNumber"))
        assertEquals("AB12CD34", sent.getString("classCode"))
        assertEquals("captcha-token", sent.getString("reCaptchaToken"))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RegistrationSuccessActivity::class.java.name, next.component?.className)
        val success = Robolectric.buildActivity(RegistrationSuccessActivity::class.java, next).setup().get()
        assertEquals("asha@example.com", success.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertReadingOrder(success, R.id.tvTitle, R.id.tvEmail, R.id.btnOkay)
    }

    private fun classCodeSignUp(): Intent {
        ActivityUtil.launchActivity(RegisterActivity::class.java, context, hashMapOf<String, Any?>("ROLE" to "STUDENT", "CLASS" to "AB12CD34"), true)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** "Log in now", under "Already have an account?", opens the login with the accepted class code. */
    @Test
    fun logInNowOpensTheLoginWithTheClassCode() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, classCodeSignUp()).setup().get()
        TestDevice.pastSnackbar()
        assertFalse(screen.findViewById<View>(R.id.tvCountryFieldRequired).isShown)  // "This field is required." before any input
        assertReadingOrder(screen, R.id.tvRegisterTitle, R.id.roleSpinner, R.id.etName, R.id.etEmail, R.id.etPassword, R.id.etPhoneNumber,
            R.id.btnRegister, R.id.btnSignUpWithGoogle, R.id.btnLogin, R.id.tvTeacherAndPrincipal)
        val logIn = screen.findViewById<TextView>(R.id.btnLogin)
        assertEquals("Log in now", logIn.text.toString())
        TestDevice.touch(logIn)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals("AB12CD34", (next.getBundleExtra("bundle")?.getSerializable("map") as Map<*, *>)["CLASS"])
    }

    /** The Google button after "or sign up with" starts Google's sign-in. */
    @Test
    fun googleButtonStartsTheGoogleSignUp() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, classCodeSignUp()).setup().get()
        TestDevice.pastSnackbar()
        TestDevice.touch(screen.findViewById<View>(R.id.btnSignUpWithGoogle))
        assertEquals(SignInHubActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** The role picker's Parent: the form stays a parent's (no country field) and goes to the parent endpoint, with no grade. */
    @Test
    fun parentSignsUpFromTheRolePicker() {
        backend.on("POST", "/api/parent/register-new", 200, Backend.abpResult("null"))
        val picker = Robolectric.buildActivity(RegisterPickerActivity::class.java).setup().get()
        TestDevice.touch(picker.findViewById<View>(R.id.fourthText))  // "Parent/Guardian", on its card
        TestDevice.touch(picker.findViewById<View>(R.id.button))
        val screen = signUp("ram@example.com", "9812345678", shadowOf(picker).nextStartedActivity)
        solveCaptcha()
        idleUntil { backend.rest.requestsTo("POST", "/api/parent/register-new").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/parent/register-new").single().body)
        assertEquals("ram@example.com", sent.getString("emailAddress"))
        assertFalse(sent.has("gradeId"))
        assertTrue(backend.rest.requestsTo("POST", "/api/student/sign-up-new").isEmpty())
        assertEquals(1, screen.findViewById<Spinner>(R.id.roleSpinner).selectedItemPosition)
        assertFalse(screen.findViewById<View>(R.id.tvRegisterSubTitle).isShown)  // "Your class code has been accepted"
        assertFalse(screen.findViewById<View>(R.id.countrySpinner).isShown)  // the country field, hidden for a parent
    }

    @Test
    fun takenAddressShowsTheServersMessage() {
        backend.on("POST", "/api/Student/self-enrollment", 500, Backend.abpError(0, "This e-mail is already registered"))
        signUp("asha@example.com", "9812345678")
        solveCaptcha()
        idleUntil { errorDialogText() != null }
        assertEquals("This e-mail is already registered", errorDialogText())
    }

    /** Offline, "Create my account" shows the network snackbar inside the window, not at the long form's foot. */
    @Test
    fun offlineSignUpShowsTheNetworkSnackbarOnScreen() {
        val screen = signUp("asha@example.com", "9812345678", offline = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the snackbar slides in
        val snackbar = screen.window.decorView.findViewById<TextView>(R.id.snackbar_text)
        assertEquals(screen.getString(R.string.network_error_body), snackbar?.takeIf { it.isShown }?.text?.toString())
        val bottom = IntArray(2).also { snackbar.getLocationInWindow(it) }[1] + snackbar.height
        assertTrue(bottom <= screen.window.decorView.height)
        assertTrue(backend.rest.requestsTo("POST", "/api/Student/self-enrollment").isEmpty())
    }

    /** Full name is checked as it is typed: "@#" is flagged at once, and the fixed name clears the error. */
    @Test
    fun fullNameIsCheckedAsItIsTyped() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, classCodeSignUp()).setup().get()
        TestDevice.pastSnackbar()
        val name = screen.findViewById<EditText>(R.id.etName)
        TestDevice.touch(name)
        "@#".forEach { name.text.append(it) }  // as a keyboard puts each key in
        assertEquals("Only alphanumeric characters are allowed.", TestDevice.fieldError(name))
        name.text.replace(0, 2, "Asha")
        assertEquals(null, TestDevice.fieldError(name))
    }

    @Test
    fun badPhoneNumberIsFlaggedAndNothingIsSent() {
        val screen = signUp("asha@example.com", "98123")
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.confirmPasswordInputLayout).error)
        assertTrue(backend.rest.requestsTo("POST", "/api/Student/self-enrollment").isEmpty())
    }

    /** A short phone number, then ten characters with a letter o for a zero: the second try is told the number is not valid. */
    @Test
    fun mistypedTenCharacterPhoneGetsTheInvalidNumberMessage() {
        val screen = signUp("asha@example.com", "98123")
        val phone = screen.findViewById<EditText>(R.id.etPhoneNumber)
        assertEquals("The Phone Number field should exactly be 10 number.", TestDevice.fieldError(phone))
        phone.setText("98123456o8")
        TestDevice.pastTapFilter(); TestDevice.touch(screen.findViewById<TextView>(R.id.btnRegister))
        assertEquals("Enter a valid phone number", TestDevice.fieldError(phone))
        assertTrue(backend.rest.requestsTo("POST", "/api/Student/self-enrollment").isEmpty())
    }
}
