/*
 * Lists the validator's rules for two fields: the email field under key "email" must be non-empty
 * and pass Email, and the password field under "password" only non-empty.
 */
package com.ixrodor.utils

import com.google.android.material.textfield.TextInputLayout
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.NotEmpty

internal class EditEmailValidations(emailLayout: TextInputLayout, passwordLayout: TextInputLayout) :
    ArrayList<ValidationConfig>() {
    init {
        add(ValidationConfig(emailLayout, "email", NotEmpty(), Email()))
        add(ValidationConfig(passwordLayout, "password", NotEmpty()))
    }
}
