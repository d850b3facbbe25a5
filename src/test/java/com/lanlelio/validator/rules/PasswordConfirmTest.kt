/*
 * Checks PasswordConfirm, which compares a confirmation field with the password edit text it was
 * built on. The match is case-sensitive and an empty confirmation passes. A view that is not a
 * TextInputLayout is refused even when its text matches.
 */
package com.lanlelio.validator.rules

import android.app.Application
import android.widget.TextView
import com.lanlelio.validator.Fields
import com.lanlelio.validator.Fields.editText
import com.lanlelio.validator.Fields.field
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordConfirmTest {

    /**
     * Every test compares against this edit text holding "pass1234!".
     */
    private val rule = PasswordConfirm(editText("pass1234!"))

    @Test
    fun samePasswordIsAccepted() {
        assertTrue(rule.isValid(field("pass1234!")))
    }

    @Test
    fun differentPasswordIsRefused() {
        assertFalse(rule.isValid(field("pass1234?")))
    }

    @Test
    fun passwordsDifferingOnlyInCaseAreRefused() {
        // Only the case differs, and that alone refuses it.
        assertFalse(rule.isValid(field("PASS1234!")))
    }

    @Test
    fun emptyConfirmationIsLeftToNotEmpty() {
        // An empty confirmation passes, so requiring it is left to NotEmpty.
        assertTrue(rule.isValid(field("")))
    }

    @Test
    fun viewThatIsNotATextInputLayoutIsRefused() {
        // The text matches, but a plain TextView is refused: only a TextInputLayout is read.
        assertFalse(rule.isValid(TextView(Fields.themedContext()).apply { text = "pass1234!" }))
    }
}
