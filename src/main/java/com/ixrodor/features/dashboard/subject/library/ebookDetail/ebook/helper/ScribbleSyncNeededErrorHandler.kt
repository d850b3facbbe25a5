package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class ScribbleSyncNeededErrorHandler(
    private val callback: (Pair<Boolean, List<Any?>?>) -> Unit
) : (String) -> Unit {
    override fun invoke(error: String) {
        // Any error reads as nothing to sync; the error message is dropped.
        callback(Pair(false, null))
    }
}
