package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator

/**
 * Rule that checks the confirm password is the same as the new password.
 * An empty confirm field passes.
 *
 * @param newPasswordField
 */
internal class PasswordConfirm(
    private val newPasswordField: TextInputEditText
) : QuickRule<View>() {

    /**
     * A null view passes, because the nullable type check accepts it and its value becomes empty.
     * Any view that isn't a TextInputLayout fails.
     */
    override fun isValid(view: View?): Boolean {
        if (view is TextInputLayout?) {
            val value = view?.editText?.text?.toString() ?: ""
            if (value.isEmpty()) return true
            // A missing new-password text compares as empty, so only an empty confirm would match
            // it, and that already returned above.
            return value.equals(newPasswordField.text?.toString() ?: "", false)
        }
        return false
    }

    override fun getMessage(context: Context?): String {
        return Validator.getLocalizedMessage(
            "Password doesn't match with the new password.",
            "Baru dan konfirmasi kata sandi tidak cocok"
        )
    }
}
