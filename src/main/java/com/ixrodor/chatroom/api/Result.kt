package com.ixrodor.chatroom.api

/**
 * Failures are Result<Nothing>, so through covariance they fit any Result<T>. An AuthError is an
 * Error too, so a when over Success and Error covers every result.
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
