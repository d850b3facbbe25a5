package com.ixrodor.ivy.api

/**
 * Outcome of a call made through [ApiHelper.toResult]. Failures are Result<Nothing>, so through
 * covariance they fit any Result<T>; an [AuthError] (401) is an [Error] too.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    open class Error(val error: ErrorPojo) : Result<Nothing>() {
        override fun toString(): String = "Error(error=$error)"
    }
    class AuthError(error: ErrorPojo) : Error(error) {
        override fun toString(): String = "AuthError(error=$error)"
    }
}
