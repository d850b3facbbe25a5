/*
 * Reports a DBResult outcome as a boolean, true on success and false on error, discarding the
 * error message.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult

class ClearAllEbookPojoCallback(private val callback: (Boolean) -> Unit) : DBResult<Void> {
    override fun onSuccess(data: Void?) = callback(true)
    override fun onError(message: String?) = callback(false)
}
