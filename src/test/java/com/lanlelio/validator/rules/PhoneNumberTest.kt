/*
 * Checks the looser PhoneNumber rule: at least six characters, with '+' and spaces allowed.
 * Letters are refused, an empty field passes and a null view is refused.
 */
package com.lanlelio.validator.rules

import android.app.Application
import com.lanlelio.validator.Fields.field
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberTest {

    private val rule = PhoneNumber()

    @Test
    fun phoneNumberIsAccepted() {
        // '+' and spaces are allowed alongside digits.
        assertTrue(rule.isValid(field("+62 812 3456 7890")))
    }

    @Test
    fun lettersAreRefused() {
        assertFalse(rule.isValid(field("call me maybe")))
    }

    @Test
    fun numberShorterThanSixCharactersIsRefused() {
        // Five digits is one under the six-character minimum.
        assertFalse(rule.isValid(field("12345")))
    }

    @Test
    fun emptyFieldIsLeftToNotEmpty() {
        assertTrue(rule.isValid(field("")))
    }

    @Test
    fun missingViewIsRefused() {
        // A null view is refused here, whereas Validator lets a config with a null view pass.
        assertFalse(rule.isValid(null))
    }
}
