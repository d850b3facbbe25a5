package com.ixrodor.ivy.api

/**
 * Steps of a Realm write transaction, in the order they happen.
 */
interface DBCallback {
    fun onCreate()
    fun onBeginTransaction()
    fun onSuccess()
    fun onCancelled(error: DBError)
}
