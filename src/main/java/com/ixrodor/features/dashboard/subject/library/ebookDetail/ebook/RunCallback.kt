package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

/** Runs the given callback from inside a coroutine */
internal suspend fun runCallback(callback: () -> Unit) {
    // Runs directly on the caller's coroutine context; there is no dispatcher switch.
    callback()
}
