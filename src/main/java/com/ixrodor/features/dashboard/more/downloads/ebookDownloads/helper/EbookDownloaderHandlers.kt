package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The downloader callbacks of one downloads row, under the names BindComposeContent builds them
// by; each is the handler of this folder that takes the same values.

/** A finished or failed download (DownloadCompleteHandler). */
internal fun DownloadCallbackHandler(
    setDownloading: (Boolean) -> Unit,
    holder: EbookDownloadsAdapter.EbookViewHolder,
    ebook: EbookDetailPojo?
) = DownloadCompleteHandler(setDownloading, holder, ebook)

/** The delete request for the row's ebook (DeleteRequestHandler). */
internal fun EbookSelectionHandler(
    adapter: EbookDownloadsAdapter,
    ebook: EbookDetailPojo?
) = DeleteRequestHandler(adapter, ebook)

/** The download request for the row's ebook with its downloaded flag (DownloadRequestHandler). */
internal fun EbookFlagHandler(
    adapter: EbookDownloadsAdapter,
    ebook: EbookDetailPojo?,
    isEbookDownloaded: Boolean
) = DownloadRequestHandler(adapter, ebook, isEbookDownloaded)

/** A download that could not start for want of a network (ConfirmDeleteAction). */
internal fun EbookStateHandler(
    setDownloading: (Boolean) -> Unit,
    scope: CoroutineScope,
    isEbookDownloaded: Boolean,
    ebookState: EbookDownloaderState,
    holder: EbookDownloadsAdapter.EbookViewHolder,
    adapter: EbookDownloadsAdapter
) = ConfirmDeleteAction(setDownloading, scope, isEbookDownloaded, ebookState, holder, adapter)

/** The row's ebook removed from the downloads (DeleteCompletedAction). */
internal fun EbookLongPressHandler(
    scope: CoroutineScope,
    adapter: EbookDownloadsAdapter,
    ebook: EbookDetailPojo?
) = DeleteCompletedAction(scope, adapter, ebook)

/** The row's delete button pressed: the local copy and its log go (DeleteButtonClickAction). */
internal fun EbookItemHandler(
    position: Int,
    holder: EbookDownloadsAdapter.EbookViewHolder,
    adapter: EbookDownloadsAdapter,
    ebook: EbookDetailPojo?,
    signal: Signal<Any>,
    scope: CoroutineScope
) = DeleteButtonClickAction(scope, adapter, signal, ebook, holder, position)

/**
 * The downloader's message for the row: the downloading flag is cleared, then the row is redrawn
 * and the message, if any, shown (notifyDownloadState).
 */
internal class ToggleDownloadHandler(
    private val setDownloading: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val adapter: EbookDownloadsAdapter,
    private val position: Int,
    private val isEbookDownloaded: Boolean,
    private val ebookState: EbookDownloaderState,
    private val holder: EbookDownloadsAdapter.EbookViewHolder
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        setDownloading(false)
        scope.launch {
            notifyDownloadState(adapter, position, isEbookDownloaded, ebookState, holder, message)
        }
    }
}
