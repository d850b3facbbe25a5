/*
 * Error part of an event response, holding only a nullable message.
 */
package com.ixrodor.ivy.helper

import androidx.annotation.Keep

@Keep
data class EventResponseErrorBody(
    val message: String?
)
