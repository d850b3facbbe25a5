package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.utils.EbookDownloaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * state and checkInitial are fixed at construction and are not read again when the callback fires.
 */
internal class DownloadStateCallback(
    private val callback: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val adapter: EbookDownloadsAdapter,
    private val position: Int,
    private val checkInitial: Boolean,
    private val state: EbookDownloaderState,
    private val holder: EbookDownloadsAdapter.EbookViewHolder
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // callback gets false on the calling thread before the UI update is launched.
        callback.invoke(false)
        scope.launch {
            notifyDownloadState(adapter, position, checkInitial, state, holder, message)
        }
    }
}
