package com.ixrodor.chatroom.api

/**
 * Failures are Result<Nothing>, so through covariance they fit any Result<T>.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: ErrorPojo) : Result<Nothing>()
    data class AuthError(val error: ErrorPojo) : Result<Nothing>()
}
