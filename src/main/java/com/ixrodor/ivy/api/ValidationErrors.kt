package com.ixrodor.ivy.api

import androidx.annotation.Keep

/**
 * One entry of an error's validationErrors: the message and the request members it is about.
 */
@Keep
data class ValidationErrors(
    val message: String? = null,
    val members: List<String>? = emptyList()
)
