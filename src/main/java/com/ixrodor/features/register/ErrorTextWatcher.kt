/*
 * Validates the name as it is typed. On each text change it passes the current text to
 * ValidationUtil.validateName and sets the result as the error on the name field's layout, so the
 * message follows every keystroke. NewIndoRegisterActivity.setTextWatcher attaches it to the name
 * input.
 */
package com.ixrodor.features.register

import android.text.Editable
import android.text.TextWatcher
import com.lanlelio.validator.utils.ValidationUtil

class ErrorTextWatcher(
    private val activity: NewIndoRegisterActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            activity.binding?.tilName?.error = ValidationUtil.validateName(it.toString())
        }
    }
}
