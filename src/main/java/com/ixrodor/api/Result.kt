package com.ixrodor.api

/**
 * Outcome of a call made through [ApiHelper.toResult]. Failures are Result<Nothing>, so through
 * covariance they fit any Result<T>. An [AuthError] (401, 404, 410 from toResult) is an [Error]
 * too, so callers that handle Error show its message.
 */
abstract class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    open class Error(val error: ErrorPojo) : Result<Nothing>() {
        /** The error as an exception, for callers that read its message that way. */
        val exception: Exception get() = Exception(error.message)

        override fun toString(): String = "Error(error=$error)"
    }
    class AuthError(error: ErrorPojo) : Error(error) {
        override fun toString(): String = "AuthError(error=$error)"
    }
    object Loading : Result<Nothing>()
}
