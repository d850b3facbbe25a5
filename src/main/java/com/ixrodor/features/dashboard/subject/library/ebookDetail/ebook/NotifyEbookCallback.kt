/*
 * Suspend function that reports true to the given callback, exactly once.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal suspend fun notifyEbookCallback(callback: (Boolean) -> Unit) {
    callback(true)
}
