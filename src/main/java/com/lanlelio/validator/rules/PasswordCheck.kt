/*
 * Quick rule that checks a TextInputLayout password against one regular expression. Its message is
 * fixed at construction: customMessage when useCustomMessage is true, otherwise the localized
 * default.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidatorEmptyUtil
import java.util.regex.Pattern

class PasswordCheck constructor(useCustomMessage: Boolean? = false, customMessage: String? = "") : QuickRule<View>() {
    private val errorMessage = if (useCustomMessage == true) {
        // A null customMessage gives an empty message.
        customMessage ?: ""
    } else {
        Validator.localize(
            "Password must be at least 8 alphanumeric characters with at least one special character (!, @, #, $, %).",
            "Kata sandi harus terdiri dari minimal 8 karakter alfanumerik dengan setidaknya satu karakter khusus (!, @, #, \$, %)."
           )
    }

    override fun isValid(view: View): Boolean {
        var isValid = true
        // Fields that are skipped and views that are not TextInputLayout pass without matching.
        if (ValidatorEmptyUtil.shouldValidate(view) && view is TextInputLayout) {
            // The text is trimmed before matching, so " abc1234! " is checked as "abc1234!", which
            // has 8 characters, a letter, a digit and "!", and passes.
            var text = view.editText?.text.toString().trim()
            // No whitespace, at least one letter, one digit and one special character, 8 or more characters
            val pattern = Pattern.compile("^(?!.*\\s)(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!@#$%^&*()_+{}[\\\\]:;<>,.?~\\\\\\\\-]).{8,}\$")
            val matcher = pattern.matcher(text)
            // The pattern is compiled again on each call, and matches() needs the whole trimmed
            // text to fit it.
            isValid = matcher.matches()
        }

        return isValid
    }

    override fun getMessage(context: Context): String {
        return errorMessage
    }
}
