/*
 * Starts ContactSupportActivity directly after a student sign-in that stores an e-mail. Through
 * submit it checks that the e-mail field is pre-filled, types the message, optionally drops the
 * network, taps Submit and idles. Tests then read the dialogs shown and the requests the fake
 * backend recorded. The backend is started before each test and closed after it, before stopKoin.
 */
package com.ixrodor.features.dashboard.more

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.more.contactSupport.ContactSupportActivity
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

/**
 * Contact support as the login screen's "contact us" starts it on Global builds (ContactSupportActivity;
 * this Nepal build starts the AP tutor screen there): the message goes out with the stored e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    /**
     * offline defaults to false; when set, the network is lost only after the screen is built and
     * the message typed, so only the send meets it.
     */
    private fun submit(message: String, offline: Boolean = false): ContactSupportActivity {
        TestDevice.prepare()
        TestDevice.signIn("Student", "EMAIL" to "sita@school.example", "ACCESS_TOKEN_EXPIRY_DATE" to "2099-01-01T00:00:00:000")
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ContactSupportActivity::class.java, Intent(app, ContactSupportActivity::class.java)).setup().get()
        TestDevice.idle()
        // Checked inside submit, so every test first confirms the form took the e-mail stored by
        // signIn.
        assertEquals("sita@school.example", screen.findViewById<EditText>(R.id.etEmail).text.toString())
        screen.findViewById<EditText>(R.id.etMessage).setText(message)
        if (offline) TestDevice.loseNetwork()
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        TestDevice.idle()
        return screen
    }

    @Test
    fun messageIsSentAndTheTicketConfirmed() {
        backend.on("POST", "/api/support/send-email", 200, Backend.abpResult("null"))
        submit("The video in chapter 3 will not play")
        // Waits for any dialog at all; the assertion below picks out the one mentioning a ticket,
        // in any letter case.
        TestDevice.idleUntil(30) { TestDevice.dialogsShown().isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/support/send-email").single().body)
        assertEquals("The video in chapter 3 will not play", sent.getString("message"))
        assertTrue(TestDevice.dialogsShown().toString(), TestDevice.dialogsShown().any { "ticket" in it.lowercase() })
    }

    /** Offline, Send shows the network message and gives the form back (it stayed loading, with no message). */
    @Test
    fun offlineSubmitShowsTheNetworkMessage() {
        val screen = submit("The video in chapter 3 will not play", offline = true)
        assertTrue(TestDevice.dialogsShown().toString(), "Please check your internet connection and try again." in TestDevice.dialogsShown())
        // An enabled button shows the form was given back after the failed send.
        assertTrue(screen.findViewById<View>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun emptyMessageSendsNothing() {
        submit("")
        // The sleep and idle give any request time to reach the backend before its list is checked
        // for emptiness.
        Thread.sleep(300)
        TestDevice.idle()
        assertTrue(backend.rest.requestsTo("POST", "/api/support/send-email").isEmpty())
    }
}
