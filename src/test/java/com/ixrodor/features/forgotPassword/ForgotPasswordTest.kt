/*
 * Tests the forgot-password flow under Robolectric against a stub backend, from the login screen
 * to the success screen. Each test scripts the server's answer with backend.on first, then calls
 * recover(), which opens the login screen, touches its forgot-password button, opens the recovery
 * screen from the intent that was started, types the address and touches Reset. Tests that expect
 * a request then call solveCaptcha and wait with idleUntil before reading what backend.rest
 * recorded. setUp starts a new backend for each test, and stopApp closes it before Koin is
 * stopped.
 */
package com.ixrodor.features.forgotPassword

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.errorDialogText
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.forgotPassword.success.ForgotPasswordSuccessActivity
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.solveCaptcha
import com.ixrodor.nepal.R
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
import org.robolectric.Shadows.shadowOf

/** Forgot password, opened from the login screen: e-mail, captcha, forgot-password, then the success screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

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
     * nextStartedActivity removes the intent from the shadow's queue, so a second call returns the
     * next one or null.
     */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /**
     * The captcha is not solved here, so the offline and invalid-address tests can assert that
     * nothing was sent.
     */
    private fun recover(email: String): ForgotPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestDevice.touch(login.findViewById<Button>(R.id.btnForgotPassword))
        // The recovery screen is built from the exact intent the login started, so any extras the
        // login adds reach it.
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, next(login)).setup().get()
        assertReadingOrder(screen, R.id.textView, R.id.tilEmail, R.id.btnReset, R.id.btnLogin)
        screen.findViewById<EditText>(R.id.etEmail).setText(email)
        TestDevice.touch(screen.findViewById<Button>(R.id.btnReset))
        return screen
    }

    @Test
    fun recoveryMailIsRequestedAndTheSuccessScreenShowsTheAddress() {
        // The answer is registered before recover(), because the request can leave as soon as the
        // captcha is solved.
        backend.on("POST", "/api/forgot-password", 200, Backend.abpResult("""{"email":"student@example.com"}"""))
        val screen = recover("student@example.com")
        solveCaptcha()
        // Peeking leaves the intent queued, so next(screen) below can still take it.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        // single() fails if the request was sent zero times or more than once.
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/forgot-password").single().body)
        assertEquals("student@example.com", sent.getString("email"))
        assertEquals("captcha-token", sent.getString("reCaptchaToken"))
        val intent = next(screen)
        assertEquals(ForgotPasswordSuccessActivity::class.java.name, intent.component?.className)
        val success = Robolectric.buildActivity(ForgotPasswordSuccessActivity::class.java, intent).setup().get()
        assertEquals("student@example.com", success.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertReadingOrder(success, R.id.tvEmailMessage, R.id.tvEmail, R.id.tvCheckEmail, R.id.tvCheckSpam, R.id.btnOkay)
    }

    @Test
    fun unknownAddressShowsTheServersMessage() {
        // A 500 answer whose error message the test expects to see shown word for word, rather
        // than a generic text.
        backend.on("POST", "/api/forgot-password", 500, Backend.abpError(0, "No user with this e-mail"))
        recover("nobody@example.com")
        solveCaptcha()
        idleUntil { errorDialogText() != null }
        assertEquals("No user with this e-mail", errorDialogText())
    }

    /** Offline, Reset password shows the app's network snackbar on the screen's host (clMain) and sends nothing. */
    @Test
    fun offlineResetShowsTheNetworkSnackbar() {
        TestDevice.loseNetwork()
        val screen = recover("student@example.com")
        // The lookup returns null when no snackbar was added. takeIf treats a snackbar that is not
        // shown as missing, so the comparison fails with null.
        val snackbar = screen.window.decorView.findViewById<TextView>(R.id.snackbar_text)
        assertEquals(screen.getString(R.string.network_error_body), snackbar?.takeIf { it.isShown }?.text?.toString())
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun invalidAddressIsFlaggedAndNothingIsSent() {
        // An address with no @. The layout's error must be set, and the backend must see no
        // request.
        val screen = recover("not-an-address")
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.tilEmail).error)
        assertTrue(backend.requests.isEmpty())
    }
}
