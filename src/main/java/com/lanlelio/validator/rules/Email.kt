/*
 * Saripaar quick rule that checks an email address typed into a TextInputLayout, using the shared
 * EmailValidator instance from getInstance().
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidatorEmptyUtil
import commons.validator.routines.EmailValidator

class Email : QuickRule<View>() {
    override fun isValid(view: View): Boolean {
        var result = true
        // Fields that ValidatorEmptyUtil skips, and any view other than TextInputLayout, pass by
        // default.
        if (ValidatorEmptyUtil.shouldValidate(view))
            if (view is TextInputLayout) {
                val emailValidator = EmailValidator.getInstance()
                result = emailValidator.isValid(view.editText?.text?.toString())
            }
        return result
    }

    override fun getMessage(context: Context): String {
        // The same fixed message is returned whatever isValid decided, passed to
        // Validator.localize in two language forms.
        return  Validator.localize("Enter valid email address", "Alamat email salah. Silakan periksa.")


    }
}
