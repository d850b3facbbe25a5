/*
 * Quick rule that limits a nickname in a TextInputLayout to alphanumeric text of at most 30
 * characters after trimming. The failing check's text is kept in errorMessage for getMessage.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidationUtil
import com.lanlelio.validator.utils.ValidatorEmptyUtil

class NickName : QuickRule<View>() {
    /**
     * The starting message is the length one, so that is what getMessage returns before any
     * failure has set another.
     */
    private var errorMessage = Validator.localize("Nick name should not be more than 30 characters", "Invalid Nickname")

    override fun isValid(view: View): Boolean {
        var result = true
        if (ValidatorEmptyUtil.shouldValidate(view))
            if (view is TextInputLayout) {
                // Trimming comes before both checks, so leading or trailing spaces neither count
                // toward the 30 nor reach the character check.
                val text = view.editText?.text.toString().trim()
                if (!ValidationUtil.isAlphanumeric(text)) {
                    result = false
                    errorMessage = Validator.localize("Only alphanumeric characters are allowed.", "Only alphanumeric characters are allowed.")
                } else if (text.length > 30) {
                    // Exactly 30 trimmed characters pass, and 31 fail.
                    result = false
                    errorMessage = Validator.localize("Nick name should not be more than 30 characters", "Invalid Nickname")
                }
            }
        return result
    }

    override fun getMessage(context: Context): String {
        return errorMessage
    }
}
