/*
 * Checks the Name rule's text checks and the message each refusal leaves behind. getMessage is
 * read right after isValid on the same instance, and the refusals give different messages, so the
 * message follows the last failed check. The length limits are 128 for the first part and 100 for
 * the last.
 */
package com.lanlelio.validator.rules

import android.app.Application
import com.lanlelio.validator.Fields
import com.lanlelio.validator.Fields.field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NameTest {

    private val rule = Name()

    @Test
    fun fullNameIsAccepted() {
        assertTrue(rule.isValid(field("Ann Lee Smith")))
    }

    @Test
    fun nameWithoutLetterOrDigitIsRefused() {
        // "@#!" has no letter or digit, so the character check fails.
        assertFalse(rule.isValid(field("@#!")))
        assertEquals("Only alphanumeric characters are allowed.", rule.getMessage(Fields.themedContext()))
    }

    @Test
    fun firstNameLongerThan128IsRefused() {
        // The first part is 129 characters, one over the 128 limit; " Lee" is fine.
        assertFalse(rule.isValid(field("a".repeat(129) + " Lee")))
        assertEquals("First name should not be more than 128 characters", rule.getMessage(Fields.themedContext()))
    }

    @Test
    fun lastNameLongerThan100IsRefused() {
        // The last part is 101 characters, one over the 100 limit.
        assertFalse(rule.isValid(field("Ann " + "b".repeat(101))))
        assertEquals("Last name should not be more than 100 characters", rule.getMessage(Fields.themedContext()))
    }

    @Test
    fun singleLongWordUpTo128IsAccepted() {
        // Exactly 128 characters with no space is at the first-name limit and needs no last name.
        assertTrue(rule.isValid(field("a".repeat(128))))
    }
}
