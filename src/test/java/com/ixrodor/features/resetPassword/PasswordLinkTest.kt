/*
 * Robolectric tests that open the password e-mail links as VIEW intents, check that the package
 * manager resolves each path to the expected activity, and then drive that screen against a local
 * Backend whose stubs (backend.on) answer with abpResult or abpError bodies. Each test registers
 * its stubs before openLink, because setup() runs the screen's lifecycle and the first request can
 * go out at once. Requests the screen makes are read back from the backend's record and parsed as
 * JSON to check what was sent. setUp and stopApp give every test its own backend and Koin context.
 */
package com.ixrodor.features.resetPassword

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ixrodor.TestDevice
import com.ixrodor.TestDevice.errorDialogText
import com.ixrodor.TestDevice.idleUntil
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.setPassword.SetPasswordActivity
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The e-mailed links (manifest VIEW filters on www.learning-app.example): /reset-password?token=..
 * checks the token first and then sets the new password; /set-password?token=..&role=.. asks for
 * a fresh token and completes the sign-up with the chosen password.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLinkTest {

    /**
     * Replaced in every setUp; tests put stubs on it and read its recorded requests back.
     */
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A new backend per test, so stubs and recorded requests from one test never leak into the
        // next.
        backend = Backend.start()
        TestDevice.prepare()
    }

    @After
    fun stopApp() {
        backend.close()
        // Koin's context is global; stopping it lets the next test's application start Koin again.
        stopKoin()
    }

    /** The activity the system picks for the link, built from that intent. */
    private fun <T : android.app.Activity> openLink(url: String, expected: Class<T>): T {
        // setPackage limits resolution to this app's activities, and CATEGORY_BROWSABLE makes only
        // filters that declare that category match, as for a link opened from a browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        // resolveActivity returns null when no filter matches, so an unrouted link fails here on
        // `!!` rather than later.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // Checks the manifest routing; the activity is then built directly from the same intent,
        // carrying the link as its data.
        assertEquals(expected.name, target)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    /** A finger on [id] once the screen shows it (the form shows once the link's token is answered). */
    private fun tapWhenShown(screen: android.app.Activity, id: Int) {
        idleUntil { screen.findViewById<View>(id).isShown }
        TestDevice.touch(screen.findViewById(id))
    }

    /**
     * single() throws on zero or several POSTs to the path, so each use also asserts exactly one
     * request.
     */
    private fun body(path: String) = JSONObject(backend.rest.requestsTo("POST", path).single().body)

    @Test
    fun resetLinkChecksTheTokenAndSetsTheNewPassword() {
        backend.on("POST", "/api/check-token-validation", 200, Backend.abpResult("true"))
        backend.on("POST", "/api/reset-password", 200, Backend.abpResult("true"))
        val screen = openLink("https://www.learning-app.example/reset-password?token=T0K3N&role=Student", ResetPasswordActivity::class.java)
        // The progress bar going GONE marks the token check as answered; only then is its request
        // body read.
        idleUntil { screen.findViewById<View>(R.id.primaryProgressBar).visibility == View.GONE }
        // The link's token query parameter is what the check sends as passwordResetToken.
        assertEquals("T0K3N", body("/api/check-token-validation").getString("passwordResetToken"))
        assertReadingOrder(screen, R.id.textView, R.id.tilEmail, R.id.btnReset)

        screen.findViewById<EditText>(R.id.etPassword).setText("Fresh#2024")
        tapWhenShown(screen, R.id.btnReset)
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = body("/api/reset-password")
        assertEquals("Fresh#2024", sent.getString("newPassword"))
        assertEquals("T0K3N", sent.getString("passwordResetToken"))
        // Success both finishes the screen and shows the resetPasswordSuccess string as a toast.
        assertEquals(context.getString(R.string.resetPasswordSuccess), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expiredResetLinkShowsTheServersMessageAndCloses() {
        // A failing token check means the reset form is never used; the server's message goes to a
        // toast and the screen closes.
        backend.on("POST", "/api/check-token-validation", 500, Backend.abpError(0, "The link has expired"))
        val screen = openLink("https://www.learning-app.example/reset-password?token=OLD&role=Student", ResetPasswordActivity::class.java)
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("The link has expired", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resetRefusedByTheServerShowsItsMessage() {
        backend.on("POST", "/api/check-token-validation", 200, Backend.abpResult("true"))
        // The token check passes, so only the reset call fails; its message shows in an error
        // dialog, not a toast.
        backend.on("POST", "/api/reset-password", 500, Backend.abpError(0, "The password was used before"))
        val screen = openLink("https://www.learning-app.example/reset-password?token=T0K3N&role=Student", ResetPasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.etPassword).setText("Fresh#2024")
        tapWhenShown(screen, R.id.btnReset)
        idleUntil { errorDialogText() != null }
        assertEquals("The password was used before", errorDialogText())
    }

    @Test
    fun setPasswordLinkCompletesTheStudentsSignUp() {
        backend.on("POST", "/api/student/resend-new-token", 200, Backend.abpResult("true"))
        backend.on("POST", "/api/student/complete-sign-up", 200, Backend.abpResult("{}"))
        val screen = openLink("https://www.learning-app.example/set-password?token=NEW1", SetPasswordActivity::class.java)
        // This link has no role parameter; the screen first posts to resend-new-token before its
        // form appears.
        idleUntil { backend.rest.requestsTo("POST", "/api/student/resend-new-token").isNotEmpty() }
        assertTrue(!screen.findViewById<View>(R.id.passwordInputUnused).isShown)  // one password field, not a second empty one
        idleUntil { screen.findViewById<View>(R.id.submitButton).isShown }
        assertReadingOrder(screen, R.id.titleText, R.id.passwordInputLayout, R.id.submitButton)

        screen.findViewById<EditText>(R.id.passwordInput).setText("First#2024")
        tapWhenShown(screen, R.id.submitButton)
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = body("/api/student/complete-sign-up")
        assertEquals("First#2024", sent.getString("newPassword"))
        // The link's token, not anything from the resend answer, is the one sent to complete the
        // sign-up.
        assertEquals("NEW1", sent.getString("passwordResetToken"))
    }

    @Test
    fun weakPasswordIsRefusedAndOnlyTheTokenRequestIsSent() {
        backend.on("POST", "/api/student/resend-new-token", 200, Backend.abpResult("true"))
        val screen = openLink("https://www.learning-app.example/set-password?token=NEW1", SetPasswordActivity::class.java)
        // Typed before the form shows; tapWhenShown then waits for the submit button before
        // touching it.
        screen.findViewById<EditText>(R.id.passwordInput).setText("weak")
        tapWhenShown(screen, R.id.submitButton)
        // Stops waiting once any request is recorded, then checks that none of the recorded paths
        // is complete-sign-up.
        idleUntil { backend.requests.isNotEmpty() }
        assertTrue(backend.requests.none { it.path.endsWith("complete-sign-up") })
        assertTrue(screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.passwordInputLayout).error != null)
    }
}
