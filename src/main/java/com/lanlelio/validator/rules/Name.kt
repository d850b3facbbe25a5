/*
 * Quick rule for a full-name field in a TextInputLayout that checks characters first, then
 * first-name length, then last-name length, and stops at the first failure. isValid overwrites
 * errorMessage with the text of the failing check, and getMessage returns it. The message is a
 * field, so it outlives the call and still holds the last failure's text after a later successful
 * call.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidationUtil
import com.lanlelio.validator.utils.ValidatorEmptyUtil

class Name : QuickRule<View>() {
    private var errorMessage = Validator.localize("Enter full name", "Enter full name")

    override fun isValid(view: View): Boolean {
        var result = true
        if (ValidatorEmptyUtil.shouldValidate(view))
            if (view is TextInputLayout) {
                val text = view.editText?.text.toString()
                // First name is the trimmed text before the first space and last name is
                // everything after it, so "Ann Marie Lee" gives "Ann" and "Marie Lee".
                val firstName = text.trim().substringBefore(" ")
                val lastName = text.trim().substringAfter(" ")
                // The character check runs before both length checks, so an invalid character is
                // reported even when the name is also too long.
                if (!ValidationUtil.isAlphanumeric(text)) {
                    result = false
                    errorMessage =
                        Validator.localize("Only alphanumeric characters are allowed.", "Only alphanumeric characters are allowed.")

                } else if (firstName.length > 128) {
                    // The limit is 128 characters, so a 129-character first name fails here.
                    result = false
                    errorMessage = Validator.localize(
                        "First name should not be more than 128 characters",
                        "First name should not be more than 128 characters"
                       )
                } else if (text.trim().contains(" ") && lastName.length > 100) {
                    // This check runs only when the trimmed text contains a space, because
                    // substringAfter returns the whole text when there is none, which would make a
                    // single long name count as a last name.
                    result = false
                    errorMessage = Validator.localize(
                        "Last name should not be more than 100 characters",
                        "Last name should not be more than 100 characters"
                       )
                }
            }
        return result
    }

    override fun getMessage(context: Context): String {
        return errorMessage
    }
}
