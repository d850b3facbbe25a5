/*
 * Re-checks the typed text with validateName on each change and sets the result as
 * phoneInputLayout's error; the before and after callbacks do nothing.
 */
package com.ixrodor.features.register

import android.text.Editable
import android.text.TextWatcher
import com.lanlelio.validator.utils.ValidationUtil

class RegisterTextWatcher(private val activity: RegisterActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A null sequence skips validation and leaves any earlier error in place.
        s?.let {
            activity.binding.phoneInputLayout.error = ValidationUtil.validateName(it.toString())
        }
    }
}
