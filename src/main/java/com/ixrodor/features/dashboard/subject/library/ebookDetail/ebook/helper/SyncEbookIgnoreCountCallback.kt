/*
 * A no-op callback that accepts a nullable count and discards it.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class SyncEbookIgnoreCountCallback : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // Ignores the given value
    }
}
