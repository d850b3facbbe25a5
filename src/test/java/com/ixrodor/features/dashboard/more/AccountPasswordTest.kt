/*
 * Each test gets a fresh fake backend, walks the More tab to the change-password form through
 * changePassword, then checks what followed: the confirm field's error, the requests the backend
 * recorded, and where navigation ended. changePassword fills the three fields and taps Save. Its
 * asserts on the destination and reading order fail the test early if the form was not reached or
 * was laid out wrongly.
 */
package com.ixrodor.features.dashboard.more

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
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
import org.robolectric.RobolectricTestRunner

/** More → Account → Change password, as a student: the form's check, then the request it sends. */
@RunWith(RobolectricTestRunner::class)
class AccountPasswordTest {

    /**
     * Set in setUp before each test and closed in stopApp after it.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    /**
     * Returns the tab after Save and an idle, so callers read its destination and screen as the
     * save left them.
     */
    private fun changePassword(old: String, new: String, confirm: String): MoreTab {
        val more = MoreTab(backend)
        more.tap(R.id.moreItem1, R.id.contentLayout)
        more.tap(R.id.lAccountChangePassword, R.id.clItem)
        assertEquals(R.id.changePasswordFragment, more.destination)
        val form = more.screen
        form.findViewById<EditText>(R.id.etOldPassword).setText(old)
        form.findViewById<EditText>(R.id.etNewPassword).setText(new)
        form.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
        // Title, old, new and confirmed password, then Save (Save was drawn over the title, the fields at the top left).
        assertReadingOrder(form, R.id.tvTitleBar, R.id.tilOldPassword, R.id.tilNewPassword, R.id.tilConfirmPassword, R.id.btnSave)
        TestDevice.touch(form.findViewById(R.id.btnSave))
        TestDevice.idle()
        return more
    }

    @Test
    fun mismatchedConfirmationSendsNothing() {
        val more = changePassword("oldPass1!", "newPass1!", "newPass2!")
        assertNotNull(more.screen.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error)
        // The sleep gives a request made off the main thread time to arrive, so an empty list
        // below means nothing was sent rather than not sent yet.
        Thread.sleep(300)
        assertTrue(backend.rest.requestsTo("POST", "/api/students/password").isEmpty())
        assertEquals(R.id.changePasswordFragment, more.destination)
    }

    @Test
    fun matchingFieldsChangeThePasswordAndReturnToMore() {
        // The answer is registered before Save so the request finds it.
        backend.on("POST", "/api/students/password", 200, Backend.abpResult("null"))
        val more = changePassword("oldPass1!", "newPass1!", "newPass1!")
        TestDevice.idleUntil(30) { more.destination == R.id.moreFragment }
        // single() fails on zero or several requests, so this also checks that Save sent exactly
        // one.
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/students/password").single().body)
        assertEquals("oldPass1!", sent.getString("oldPassword"))
        assertEquals("newPass1!", sent.getString("newPassword"))
        assertEquals("newPass1!", sent.getString("confirmPassword"))
        assertEquals(R.id.moreFragment, more.destination)
    }
}
