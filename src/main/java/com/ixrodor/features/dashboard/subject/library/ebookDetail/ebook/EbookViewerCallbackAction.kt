/*
 * Wraps a plain no-argument action so callers can run it through a suspend function.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

class EbookViewerCallbackAction(
    private val action: () -> Unit,
) {
    suspend fun execute() {
        action()
    }
}
