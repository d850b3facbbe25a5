/*
 * Collects the student registration request as a map, built once from the screen's input layouts
 * at construction. Coupon, reference, subject, other details and reCaptcha token are always empty
 * strings. Password is added only outside global builds, and phoneNumber only in Nepal builds.
 */
package com.ixrodor.features.register

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isNepalBuild

internal class StudentFormMap(activity: RegisterActivity) : HashMap<String, Any>() {
    init {
        with(ViewUtil) {
            put("emailAddress", activity.binding.emailInputLayout.trimmedText())
            put("couponCode", "")
            put("reference", "")
            put("subjectName", "")
            put("otherDetails", "")
            put("reCaptchaToken", "")
            if (!isGlobalBuild()) put("password", activity.binding.passwordInputLayout.trimmedText())
            if (isNepalBuild()) put("phoneNumber", activity.binding.confirmPasswordInputLayout.trimmedText())
            put("name", activity.binding.phoneInputLayout.trimmedText())
        }
    }
}
