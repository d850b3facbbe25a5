/*
 * Checks the NepalPhoneNumberCheck rule, which wants exactly ten digits. getMessage reports which
 * check failed last: a wrong length and a right length of non-digits give different messages. An
 * empty field passes so that NotEmpty can report it instead.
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
class NepalPhoneNumberCheckTest {

    private val rule = NepalPhoneNumberCheck()

    @Test
    fun tenDigitNumberIsAccepted() {
        // Exactly 10 digits is the only accepted length.
        assertTrue(rule.isValid(field("9812345678")))
    }

    @Test
    fun shortNumberIsRefusedWithTheLengthMessage() {
        // Six digits, four short, gets the length message.
        assertFalse(rule.isValid(field("981234")))
        assertEquals(
            "The Phone Number field should exactly be 10 number.",
            rule.getMessage(Fields.themedContext())
        )
    }

    @Test
    fun longNumberIsRefusedWithTheLengthMessage() {
        // Eleven digits, one over, gets the same length message as a short number.
        assertFalse(rule.isValid(field("98123456789")))
        assertEquals(
            "The Phone Number field should exactly be 10 number.",
            rule.getMessage(Fields.themedContext())
        )
    }

    @Test
    fun tenLettersAreRefusedWithThePhoneMessage() {
        // Ten characters pass the length check, but letters fail the digit check, so the message
        // changes to the phone message.
        assertFalse(rule.isValid(field("abcdefghij")))
        assertEquals("Enter a valid phone number", rule.getMessage(Fields.themedContext()))
    }

    @Test
    fun emptyFieldIsLeftToNotEmpty() {
        // An empty field passes here, so a form needs NotEmpty as well to require the number.
        assertTrue(rule.isValid(field("")))
    }

    @Test
    fun hiddenFieldIsSkipped() {
        assertTrue(rule.isValid(hiddenField("9812345678")))
    }
}
