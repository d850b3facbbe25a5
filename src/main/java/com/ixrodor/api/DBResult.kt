package com.ixrodor.api

/**
 * Callback of a [Query] operation: onSuccess gets the found data (null for writes), onError the
 * message of the failure (ignored unless overridden).
 */
interface DBResult<T> {
    fun onSuccess(data: T?)
    fun onError(message: String) {}
}
