package com.ixrodor.chatroom.utils

/*
A generic class that contains data and status about loading this data.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {
    /**
     * Success may carry null data. Error carries only a message, and Loading carries neither.
     */
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String) : Resource<T>(message = message)
    class Loading<T> : Resource<T>()
}
