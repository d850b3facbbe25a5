/*
 * Holds a JSON response that Gson maps through the SerializedName keys. Each field is nullable and
 * defaults to null, so absent keys stay null, and @Keep retains the class under shrinking.
 */
package com.ixrodor.features.forgotPassword.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForgotPasswordPojo constructor(
    @SerializedName("isCompleteRegistration")
    var isCompleteRegistration: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("isSuccess")
    var isSuccess: Boolean? = null,

    @SerializedName("passwordResetUrl")
    var passwordResetUrl: String? = null,

    @SerializedName("confirmRegistrationUrl")
    var confirmRegistrationUrl: String? = null,

    )
