/*
 * Checks the Email rule alone through isValid on a single field, without a Validator. It accepts a
 * full address, refuses one missing its domain or its at sign, refuses an empty field itself and
 * passes a hidden field whatever it holds.
 */
package com.lanlelio.validator.rules

import android.app.Application
import com.lanlelio.validator.Fields.field
import com.lanlelio.validator.Fields.hiddenField
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailTest {

    private val rule = Email()

    @Test
    fun wellFormedAddressIsAccepted() {
        assertTrue(rule.isValid(field("student.one@school.example.com")))
    }

    @Test
    fun addressWithoutDomainIsRefused() {
        assertFalse(rule.isValid(field("student.one@")))
    }

    @Test
    fun addressWithoutAtSignIsRefused() {
        assertFalse(rule.isValid(field("student.one.school.com")))
    }

    @Test
    fun emptyFieldIsRefused() {
        // Unlike PhoneNumber and NepalPhoneNumberCheck, Email does not leave an empty field to
        // NotEmpty.
        assertFalse(rule.isValid(field("")))
    }

    @Test
    fun hiddenFieldIsNotChecked() {
        assertTrue(rule.isValid(hiddenField("not an address")))
    }
}
