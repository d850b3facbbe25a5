package com.ixrodor.ivy.api

/**
 * Callback of an ivy [Query] operation: onSuccess gets the found data (null for writes), onError
 * the message of the failure (ignored unless overridden).
 */
interface DBResult<T> {
    fun onSuccess(data: T?)
    fun onError(message: String) {}
}
