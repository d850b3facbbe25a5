/*
 * Reports whether the app's current activity lies outside the sign-in, registration, password and
 * class-joining screens. It compares MstApplication.currentActivityName against ten fixed names.
 */
package com.ixrodor.utils

import com.ixrodor.MstApplication

object MstActivityUtil {
    fun isNotAuthActivity(): Boolean {
        // Matching is exact string equality, so a null or any unlisted name yields true.
        return MstApplication.currentActivityName != "LoginActivity" &&
                MstApplication.currentActivityName != "RegisterActivity" &&
                MstApplication.currentActivityName != "ForgotPasswordActivity" &&
                MstApplication.currentActivityName != "VerificationActivity" &&
                MstApplication.currentActivityName != "ForgotPasswordSuccessActivity" &&
                MstApplication.currentActivityName != "RegistrationSuccessActivity" &&
                MstApplication.currentActivityName != "RegisterPickerActivity" &&
                MstApplication.currentActivityName != "JoinClassActivity" &&
                MstApplication.currentActivityName != "SetPasswordActivity" &&
                MstApplication.currentActivityName != "ResetPasswordActivity"
    }
}
