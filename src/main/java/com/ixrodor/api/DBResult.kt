package com.ixrodor.api

/**
 * Callback of a [Query] operation: onSuccess gets the found data (null for writes), onError the
 * message of the failure (ignored unless overridden).
 */
interface DBResult<T> {
    fun onSuccess(data: T?) {
        onResult(data)
    }
    fun onError(message: String?) {}

    /**
     * The other names implementers take the found data by; onSuccess hands it on to them.
     */
    fun onResult(data: T?) {
        success(data)
    }
    fun success(data: T?) {}
}
