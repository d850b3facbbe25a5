/*
 * Checks PasswordCheck's strength rule and its message choice. A password passes only with at
 * least 8 characters, a letter, a digit and a special character, and no inner space. Spaces at
 * either end are trimmed first. A hidden field passes. The constructor's flag decides between the
 * custom message and the default one.
 */
package com.lanlelio.validator.rules

import android.app.Application
import com.lanlelio.validator.Fields
import com.lanlelio.validator.Fields.field
import com.lanlelio.validator.Fields.hiddenField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordCheckTest {

    private val rule = PasswordCheck()

    @Test
    fun passwordWithLetterDigitAndSpecialCharacterIsAccepted() {
        // "pass1234!" has 9 characters, with letters, digits and '!', so every check is met.
        assertTrue(rule.isValid(field("pass1234!")))
    }

    @Test
    fun shortPasswordIsRefused() {
        // "pa12!" has every kind of character but only 5 characters, under 8.
        assertFalse(rule.isValid(field("pa12!")))
    }

    @Test
    fun passwordWithoutSpecialCharacterIsRefused() {
        assertFalse(rule.isValid(field("password1234")))
    }

    @Test
    fun passwordWithoutDigitIsRefused() {
        assertFalse(rule.isValid(field("password!!")))
    }

    @Test
    fun passwordWithoutLetterIsRefused() {
        assertFalse(rule.isValid(field("12345678!")))
    }

    @Test
    fun passwordWithInnerSpaceIsRefused() {
        // A space inside the password refuses it even though every other check is met.
        assertFalse(rule.isValid(field("pass 1234!")))
    }

    @Test
    fun surroundingSpacesAreTrimmedBeforeTheCheck() {
        // Trimming gives "pass1234!", which passes; only inner spaces refuse.
        assertTrue(rule.isValid(field("  pass1234!  ")))
    }

    @Test
    fun hiddenFieldIsNotChecked() {
        // "short" would fail the length check but is not checked, because the field is GONE.
        assertTrue(rule.isValid(hiddenField("short")))
    }

    @Test
    fun customMessageIsShownOnlyWhenAskedFor() {
        val context = Fields.themedContext()
        // With the flag true, the custom text is the message.
        assertEquals("Too weak", PasswordCheck(true, "Too weak").getMessage(context))
        // With the flag true and a null custom text, the message is an empty string rather than
        // the default.
        assertEquals("", PasswordCheck(true, null).getMessage(context))
        // With the flag false, the custom text is ignored and the default message is used.
        assertTrue(PasswordCheck(false, "Too weak").getMessage(context).startsWith("Password must be at least 8"))
    }
}
