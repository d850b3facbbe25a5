/*
 * Robolectric tests run the code verification screen against a fake backend, opening it as the
 * login screen does with a LoginPojo for user 42 and encryptedCode "enc", an empty class code and
 * an address, and then building the activity from the started intent. The submit helper puts a
 * code into the OTP view and taps sign-in, and codeError reads the error text only while it is
 * visible. Tests stub authenticate-otp, teacherProfile, notifications or generate-otp, wait for
 * the outcome, then check request bodies, the next started activity, the code error or the error
 * dialog.
 */
package com.ixrodor.features.verification

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.accessToken
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.updatePassword.UpdatePasswordActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.mstSingleOtp.MstSingleOtpTextView
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/**
 * The e-mailed code (OTP) screen, started as the login screen starts it for an account that must
 * verify: the login answer (userId, encryptedCode), the class code and the address in the extras.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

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

    private fun open(): VerificationActivity {
        // CLASS is an empty string here, where the password update test passes null.
        ActivityUtil.launchActivity(VerificationActivity::class.java, context, hashMapOf<String, Any?>(
            "data" to LoginPojo(userId = 42, encryptedCode = "enc"), "CLASS" to "", "email" to "student@example.com"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
    }

    private fun submit(screen: VerificationActivity, code: String) {
        // setOTP writes the whole code into the custom OTP view at once, without typing digit by
        // digit.
        screen.findViewById<MstSingleOtpTextView>(R.id.otpView).setOTP(code)
        TestDevice.touch(screen.findViewById<Button>(R.id.btnSignIn))
    }

    /**
     * Yields null while the error view is not VISIBLE, so waiting on codeError != null waits until
     * the error is shown and not merely set.
     */
    private fun codeError(screen: VerificationActivity) =
        screen.findViewById<TextView>(R.id.tvCodeErrorMessage).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun acceptedCodeSignsInAndGoesOnToTheForcedPasswordUpdate() {
        // The answer has forcePasswordUpdate true and no refreshToken, which should send the
        // screen on to UpdatePasswordActivity.
        backend.on("POST", "/api/authenticate-otp", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Student")}","forcePasswordUpdate":true}"""))
        val screen = open()
        // The description must name the address passed in the email extra.
        assertTrue(screen.findViewById<TextView>(R.id.tvDescription).text.contains("student@example.com"))
        assertReadingOrder(screen, R.id.tvDescription, R.id.otpView, R.id.btnSignIn, R.id.btnResendCode, R.id.btnLoginAnotherAccount)
        submit(screen, "4821")
        // peek leaves the started activity queued, so nextStartedActivity below can still read it.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/authenticate-otp").single().body)
        // userId 42 comes from the LoginPojo extra, and the otp is sent as the typed string
        // "4821".
        assertEquals(42, sent.getInt("userId"))
        assertEquals("4821", sent.getString("otp"))
        assertEquals(UpdatePasswordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** An accepted code whose sign-in cannot fetch the profile says so in an error dialog (the screen's own text), not leaving the screen silent. */
    @Test
    fun failedSignInAfterAnAcceptedCodeShowsAnError() {
        // A teacher token without forcePasswordUpdate makes the sign-in go on to the profile
        // fetch, which is stubbed to fail with 500 while notifications answer an empty list.
        backend.on("POST", "/api/authenticate-otp", 200, Backend.abpResult(
            """{"accessToken":"${accessToken("Teacher")}","refreshToken":"R1","expireInSeconds":3600}"""))
        backend.on("GET", "/api/teacherProfile", 500, Backend.abpError(0, "The profile is unavailable"))
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        val screen = open()
        submit(screen, "4821")
        idleUntil { TestDevice.errorDialogText() != null }
        // The dialog shows the screen's own generic text and not the server's "The profile is
        // unavailable".
        assertEquals("Something went wrong.", TestDevice.errorDialogText())
    }

    @Test
    fun expiredCodeShowsTheServersMessageUnderTheCode() {
        // Here the server's message appears under the code field and not in a dialog.
        backend.on("POST", "/api/authenticate-otp", 500, Backend.abpError(0, "The code has expired"))
        val screen = open()
        submit(screen, "4821")
        idleUntil { codeError(screen) != null }
        assertEquals("The code has expired", codeError(screen))
    }

    @Test
    fun emptyCodeIsRefusedAndNothingIsSent() {
        val screen = open()
        submit(screen, "")
        // The !! fails if the error view is not visible, and startsWith lets the text go on after
        // the prefix.
        assertTrue(codeError(screen)!!.startsWith("Code must not be empty"))
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun resendAsksForANewCodeAndDisablesResend() {
        // generate-otp is answered with an empty object, so only the request and the screen's
        // reaction matter.
        backend.on("POST", "/api/generate-otp", 200, Backend.abpResult("{}"))
        val screen = open()
        TestDevice.touch(screen.findViewById<Button>(R.id.btnResendCode))
        // The wait holds until the request has been sent and the resend button has been disabled.
        idleUntil { backend.rest.requestsTo("POST", "/api/generate-otp").isNotEmpty() && !screen.findViewById<Button>(R.id.btnResendCode).isEnabled }

        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/generate-otp").single().body)
        // The key is matched exactly as the request carries it, with the "enc" value from the
        // LoginPojo extra.
        assertEquals("enc", sent.getString("encryptedCOde"))
        assertEquals(42, sent.getInt("userId"))
        assertFalse(screen.findViewById<Button>(R.id.btnResendCode).isEnabled)
        // After a resend, the latest dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
