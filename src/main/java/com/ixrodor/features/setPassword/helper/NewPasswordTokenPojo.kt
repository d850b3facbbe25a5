/*
 * Carries a new password with its reset token, and Gson maps the two fields to the named JSON
 * keys.
 */
package com.ixrodor.features.setPassword.helper

import com.google.gson.annotations.SerializedName

data class NewPasswordTokenPojo(
    @SerializedName("newPassword")
    private var newPassword: String?,
    @SerializedName("passwordResetToken")
    private var passwordResetToken: String?
)
