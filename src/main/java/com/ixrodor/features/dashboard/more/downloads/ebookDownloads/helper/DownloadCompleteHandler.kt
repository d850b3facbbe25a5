/*
 * Wraps a download-finished callback: the wrapped callback runs first, then the delete button is
 * updated from the outcome.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.getDownloaderState
import com.ixrodor.utils.isEbookDownloaded

internal class DownloadCompleteHandler(
    private val callback: (Boolean) -> Unit,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val pojo: EbookDetailPojo?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback.invoke(success)
        // On success the button is turned off. On failure it is recomputed only when the book's
        // downloader state is DOWNLOADED; otherwise it is left as it was.
        if (success) {
            ViewUtil.toggleView(holder.deleteButton, false)
        } else if (pojo?.bookId.getDownloaderState() == EbookDownloaderState.DOWNLOADED) {
            ViewUtil.toggleView(holder.deleteButton, isEbookDownloaded(pojo?.bookId))
        }
    }
}
