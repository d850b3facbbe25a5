package com.ixrodor.features.dashboard.subject.ivy.utils

/**
 * This Result is Kotlin's standard Result, not the api Result type.
 */
internal val getIvyDownloadLogSizeFailure: (String?) -> Unit = {
    Result.failure<Unit>(Throwable(it))
    // The failure is built but never delivered; this always fails
    throw NullPointerException()
}
