/*
 * Quick rule for a phone field in a TextInputLayout. Empty input passes, any length other than 10
 * fails with a length message, and a text of exactly 10 characters must match Android's
 * Patterns.PHONE. isValid stores the matching message in errorMessage, which getMessage returns
 * afterwards.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidatorEmptyUtil

class NepalPhoneNumberCheck : QuickRule<View>() {
    private var errorMessage = Validator.localize("Enter a valid phone number", "Enter a valid phone number")

    override fun isValid(view: View): Boolean {
        // The result starts true only for skipped fields. Non-TextInputLayout views therefore fail
        // this rule.
        var result = !ValidatorEmptyUtil.shouldValidate(view)
        if (ValidatorEmptyUtil.shouldValidate(view))
            if (view is TextInputLayout) {
                val text = view.editText?.text.toString()
                // Empty text passes, so this rule alone does not make the field required.
                if (text.isEmpty()) {
                    result = true
                } else {

                    result = when {
                        // Length counts characters, not digits: "98-123-456" has 10 and goes on to
                        // the pattern check, while "980123456" has 9 and fails here.
                        text.length < 10 -> {
                            errorMessage = Validator.localize(
                                "The Phone Number field should exactly be 10 number.",
                                "The Phone Number field should exactly be 10 number."
                            )
                            false
                        }
                        // Too long and too short share the same length message.
                        text.length > 10 -> {
                            errorMessage = Validator.localize(
                                "The Phone Number field should exactly be 10 number.",
                                "The Phone Number field should exactly be 10 number."
                            )
                            false
                        }
                        else -> {
                            // The generic message is set again here because an earlier call may
                            // have left a length message in the field.
                            errorMessage = Validator.localize("Enter a valid phone number", "Enter a valid phone number")
                            val pattern = Patterns.PHONE
                            // matches() needs the whole text to fit Patterns.PHONE, not just part
                            // of it.
                            pattern.matcher(text).matches()

                        }
                    }
                }
            }
        return result
    }

    override fun getMessage(context: Context): String {
        return errorMessage


    }
}
