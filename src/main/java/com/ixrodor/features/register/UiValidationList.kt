/*
 * Builds the ordered list of validation configs for the register form, and pairs each input layout
 * with a key and its rules.
 */
package com.ixrodor.features.register

import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.Name
import com.lanlelio.validator.rules.NepalPhoneNumberCheck
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.PasswordCheck
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isNepalBuild

class UiValidationList(activity: RegisterActivity) : ArrayList<ValidationConfig>() {
    init {
        // The spread turns the typed rule array into the constructor's variable-length rule
        // arguments.
        add(ValidationConfig(activity.binding.emailInputLayout, "email", *arrayOf<QuickRule<*>>(NotEmpty(), Email())))
        // Email and name are always added first, and each needs a non-empty value plus a format
        // rule, so the list holds two to four configs.
        add(ValidationConfig(activity.binding.phoneInputLayout, "name", *arrayOf<QuickRule<*>>(NotEmpty(), Name())))

        if (!isGlobalBuild()) {
            /** The password is validated on every build except the global one */
            add(ValidationConfig(activity.binding.passwordInputLayout, "password", *arrayOf<QuickRule<*>>(NotEmpty(), PasswordCheck())))
        }

        if (isNepalBuild()) {
            /** The phone number is validated only on the Nepal build */
            add(ValidationConfig(activity.binding.confirmPasswordInputLayout, "phoneNumber", *arrayOf<QuickRule<*>>(NotEmpty(), NepalPhoneNumberCheck())))
        }
    }
}
