/*
 * Handles a local failure while deleting: it takes the row out of its downloading state, then
 * forwards the error, which may be null, to signal.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.utils.signal.Signal

internal class DeleteErrorHandler(
    private val adapter: EbookDownloadsAdapter,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val signal: Signal<Any>
) : (Any?) -> Unit {
    override fun invoke(localError: Any?) {
        adapter.setDownloadingState(holder, false)
        signal.emit(localError)
    }
}
