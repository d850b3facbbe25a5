/*
 * Carries an error's code, message, details and validation errors, with code defaulting to -1.
 */
package com.ixrodor.ivy.api

import androidx.annotation.Keep

@Keep
data class ErrorPojo(
    val code: Int = -1,
    val message: String?,
    val details: String? = "",
    val validationErrors: List<ValidationErrors>? = emptyList()
)
