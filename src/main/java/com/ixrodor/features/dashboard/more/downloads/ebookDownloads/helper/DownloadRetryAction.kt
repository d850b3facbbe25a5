/*
 * Retry callback for one ebook row. Each invoke launches a coroutine on scope that resolves the
 * current ebook, clears the row's downloading state, and then branches on whether the download is
 * complete. If it is, the delete button follows isEbookDownloaded, the row fades in and the trash
 * icon is emitted. If not, the retry icon is emitted, the delete button is shown and the row fades
 * to half.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.getDownloadState
import com.ixrodor.utils.isDownloadComplete
import com.ixrodor.utils.isEbookDownloaded
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed directly as the downloader's onRetry lambda.
 */
internal class DownloadRetryAction(
    private val position: Int,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val adapter: EbookDownloadsAdapter,
    private val ebook: EbookDetailPojo?,
    private val signal: Signal<Any>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The live list entry at position is preferred, and the ebook captured at construction
            // is the fallback once the list has shrunk. For example, with size 3 and position 3,
            // the captured ebook is used.
            val tempEbook =
                if (adapter.ebooks.size > position) adapter.ebooks[position] else ebook
            val bookId = tempEbook?.bookId
            ViewUtil.toggleView(
                holder.deleteButton,
                getDownloadState(bookId) == EbookDownloaderState.INITIAL
            )
            adapter.setDownloadingState(holder, false)
            if (isDownloadComplete(bookId)) {
                ViewUtil.toggleView(
                    holder.deleteButton,
                    isEbookDownloaded(bookId)
                )
                // The fades run in their own child coroutines, so signal.emit below does not wait
                // for the animation to finish.
                scope.launch {
                    fadeInEbookView(
                        adapter,
                        holder
                    )
                }
                signal.emit(R.drawable.ic_trash)
            } else {
                signal.emit(R.drawable.ic_retry)
                ViewUtil.toggleView(
                    holder.deleteButton,
                    true
                )
                scope.launch {
                    fadeEbookViewHalf(
                        adapter,
                        holder
                    )
                }
            }
        }
    }
}
