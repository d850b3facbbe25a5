/*
 * Checks the NotEmpty rule across the view kinds it accepts. Text in a TextInputLayout or a plain
 * edit text is trimmed, so spaces alone are refused. A plain TextView is checked as written, and a
 * hidden field is not checked.
 */
package com.lanlelio.validator.rules

import android.app.Application
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.lanlelio.validator.Fields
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
class NotEmptyTest {

    private val rule = NotEmpty()

    @Test
    fun emptyFieldIsRefused() {
        assertFalse(rule.isValid(field("")))
    }

    @Test
    fun fieldWithOnlySpacesIsRefused() {
        // Three spaces count as empty because the text is trimmed first.
        assertFalse(rule.isValid(field("   ")))
    }

    @Test
    fun filledFieldIsAccepted() {
        assertTrue(rule.isValid(field("student@school.id")))
    }

    @Test
    fun hiddenFieldIsNotChecked() {
        // A GONE field passes even when empty.
        assertTrue(rule.isValid(hiddenField("")))
    }

    @Test
    fun plainEditTextWithOnlySpacesIsRefused() {
        // A bare AppCompatEditText, outside any TextInputLayout, is trimmed too.
        val editText = AppCompatEditText(Fields.themedContext()).apply { setText("  ") }
        assertFalse(rule.isValid(editText))
    }

    @Test
    fun textViewIsCheckedUntrimmed() {
        val context = Fields.themedContext()
        assertFalse(rule.isValid(AppCompatTextView(context).apply { text = "" }))
        // A single space passes on a TextView, since only an edit text's text is trimmed.
        assertTrue(rule.isValid(AppCompatTextView(context).apply { text = " " }))
    }
}
