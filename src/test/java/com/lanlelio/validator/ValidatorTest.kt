/*
 * Runs Validator end to end on real Material fields shown in a bare Activity. Each test builds
 * TextInputLayout fields with Fields and puts them on screen. It then builds a Validator from
 * ValidationConfig entries, each pairing a field, a key and its rules in order, and calls validate
 * with a language code. Finally it checks what the shared listener recorded and each field's error
 * text. JUnit makes a new instance per test, so the results list starts empty every time. The
 * After hook resets the language before the next test.
 */
package com.lanlelio.validator

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanlelio.validator.Fields.errorText
import com.lanlelio.validator.Fields.field
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.PasswordCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sign-in form as LoginActivity builds it: e-mail (NotEmpty, Email) and password (NotEmpty).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorTest {

    /**
     * The host Activity that Validator takes and that onScreen fills. It is built through
     * Robolectric's whole lifecycle (setup), so its views can be shown.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * One Material-themed context for all fields of a test, because TextInputLayout cannot be
     * built on the plain application theme.
     */
    private val context = Fields.themedContext()
    /**
     * Listener callbacks in the order they came. Asserting listOf("succeeded") therefore also
     * proves validate called back exactly once, and with only the outcome expected.
     */
    private val results = mutableListOf<String>()
    private val listener = object : Listener.OnValidationListener {
        override fun onValidationSucceeded() {
            results.add("succeeded")
        }

        // A failed validation records "failed" once for the whole form, not once per failing field
        // (see the test with two bad fields).
        override fun onValidationFailed() {
            results.add("failed")
        }
    }

    /** Saripaar checks only fields that are shown, so the fields go on a screen. */
    private fun onScreen(vararg fields: TextInputLayout) {
        // setContentView replaces whatever was shown before, so only the fields passed in are on
        // screen.
        activity.setContentView(LinearLayout(context).apply { fields.forEach { addView(it) } })
    }

    /**
     * The e-mail field's rules run NotEmpty before Email, and that order decides which message an
     * empty e-mail gets.
     */
    private fun signInValidator(email: TextInputLayout, password: TextInputLayout) = Validator(
        activity,
        arrayListOf(
            ValidationConfig(email, "email", NotEmpty(), Email()),
            ValidationConfig(password, "password", NotEmpty())
        ),
        listener
    )

    @After
    fun backToEnglish() {
        // A throwaway Validator with no fields exists only to call setLanguage(null), so the "id"
        // set by one test leaves no Indonesian messages for the next.
        Validator(activity, emptyList(), listener).setLanguage(null)
    }

    @Test
    fun filledFormSucceedsAndClearsOldErrors() {
        // The stale "old" error must disappear, so a successful validation also clears errors on
        // fields that pass.
        val email = field("student@school.example.com", context).apply { error = "old" }
        val password = field("secret", context)
        onScreen(email, password)

        signInValidator(email, password).validate("en")

        assertEquals(listOf("succeeded"), results)
        assertNull(email.errorText)
        assertNull(password.errorText)
    }

    @Test
    fun emptyFieldFailsAndShowsOnlyTheFirstFailedRule() {
        // An empty e-mail fails both NotEmpty and Email, yet only NotEmpty's message is shown,
        // because it is the first rule in the list.
        val email = field("", context)
        val password = field("secret", context)
        onScreen(email, password)

        signInValidator(email, password).validate("en")

        assertEquals(listOf("failed"), results)
        assertEquals("This field is required", email.errorText)
        assertNull(password.errorText)
    }

    @Test
    fun badEmailFailsWithTheEmailMessage() {
        // "student@" passes NotEmpty but fails Email, and the empty password fails NotEmpty. Both
        // fields get their own error in one pass, so checking goes on after the first bad field.
        val email = field("student@", context)
        val password = field("", context)
        onScreen(email, password)

        signInValidator(email, password).validate("en")

        assertEquals(listOf("failed"), results)
        assertEquals("Enter valid email address", email.errorText)
        assertEquals("This field is required", password.errorText)
    }

    @Test
    fun indonesianMessagesForLanguageId() {
        val email = field("student@", context)
        val password = field("secret", context)
        onScreen(email, password)

        // The language code passed to validate picks the message language: "id" gives Indonesian.
        signInValidator(email, password).validate("id")

        assertEquals("Alamat email salah. Silakan periksa.", email.errorText)
    }

    @Test
    fun hiddenFieldsAreNotChecked() {
        val email = field("", context)
        // Both fields are empty but GONE, so neither is checked and the form succeeds.
        val password = field("", context).apply { visibility = android.view.View.GONE }
        email.visibility = android.view.View.GONE
        onScreen(email, password)

        signInValidator(email, password).validate("en")

        assertEquals(listOf("succeeded"), results)
    }

    @Test
    fun formWithoutFieldsSucceeds() {
        // A config with a null view counts as passing, so a form whose field is absent still
        // succeeds.
        Validator(activity, arrayListOf(ValidationConfig(null, "phoneNumber", NotEmpty())), listener)
            .validate("en")

        assertEquals(listOf("succeeded"), results)
    }

    @Test
    fun shortPasswordFailsOnSignUp() {
        // "pa12!" has a letter, a digit and a special character but only 5 characters, so the
        // length rule is what fails.
        val password = field("pa12!", context)
        onScreen(password)

        Validator(
            activity,
            arrayListOf(ValidationConfig(password, "password", NotEmpty(), PasswordCheck())),
            listener
        ).validate(null)

        assertEquals(listOf("failed"), results)
        assertEquals(
            "Password must be at least 8 alphanumeric characters with at least one special character (!, @, #, \$, %).",
            password.errorText
        )
    }
}
