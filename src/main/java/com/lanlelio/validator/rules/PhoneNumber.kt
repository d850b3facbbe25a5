/*
 * Validates a phone field for Saripaar: empty text in a TextInputLayout passes, text of 6 to 31
 * characters must match Android's Patterns.PHONE, and anything else fails.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidatorEmptyUtil

internal class PhoneNumber : QuickRule<View>() {

    private val message = Validator.getLocalizedMessage(
        "Enter a valid phone number",
        "Enter a valid phone number"
    )

    override fun isValid(view: View?): Boolean {
        if (ValidatorEmptyUtil.isPresent(view)) {
            if (view is TextInputLayout) {
                // With no edit text, toString on the null text yields "null", which is neither
                // empty nor in range, so the rule fails.
                val value = view.editText?.text.toString()
                if (value.isEmpty())
                    return true
                else if (value.length in (6 until 32))
                    return Patterns.PHONE.matcher(value).matches()
            }
        }
        return false
    }

    override fun getMessage(context: Context?): String {
        return message
    }
}
