package com.ixrodor.ivy.api

/**
 * Why a Realm transaction was cancelled.
 */
data class DBError(val message: String?, val exception: Throwable? = null)
