/*
 * Collects the register form's current field values into a request map, and the set of keys
 * depends on the build flavor.
 */
package com.ixrodor.features.register

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isNepalBuild

class ParentValidationParams(activity: RegisterActivity) : HashMap<String, Any>() {
    init {
        with(activity.binding) {
            put("emailAddress", ViewUtil.getTrimmedText(emailInputLayout).trim())
            put("reCaptchaToken", "")
            // Global builds send no password and Nepal builds add a phone number, so the map holds
            // three to five keys.
            if (!isGlobalBuild()) {
                put("password", ViewUtil.getTrimmedText(passwordInputLayout))
            }
            if (isNepalBuild()) {
                put("phoneNumber", ViewUtil.getTrimmedText(confirmPasswordInputLayout))
            }
            put("name", ViewUtil.getTrimmedText(phoneInputLayout))
        }
    }
}
