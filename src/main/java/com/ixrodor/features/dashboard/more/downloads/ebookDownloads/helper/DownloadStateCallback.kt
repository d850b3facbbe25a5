/*
 * Updates one ebook row once its downloaded status is known, using the downloader state captured
 * at construction. SUCCESS and ERROR launch their UI work in scope and can install an
 * EbookItemClickListener on the delete button. Every state then shows downloaderView and composes
 * BindComposeContent with the row's data. signal and iconSignal are not used here except to pass
 * them on.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEbookDownloaded
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadStateCallback(
    private val ebookState: EbookDownloaderState,
    private val scope: CoroutineScope,
    private val ebook: EbookDetailPojo?,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val adapter: EbookDownloadsAdapter,
    private val position: Int,
    private val signal: Signal<Any>,
    private val iconSignal: Signal<Any>
) : (Boolean) -> Unit {
    override fun invoke(isDownloaded: Boolean) {
        when (ebookState) {
            EbookDownloaderState.SUCCESS -> {
                scope.launch {
                    UpdateEbookState(holder, ebook, adapter)
                }
                // The SUCCESS listener, passed 0, is set only when isEbookDownloaded holds;
                // otherwise the button keeps whatever listener it already had.
                if (isEbookDownloaded(ebook?.bookId))
                    holder.deleteButton.setOnClickListener(
                        EbookItemClickListener(
                            adapter,
                            ebook,
                            scope,
                            holder,
                            position,
                            signal,
                            0
                        )
                    )
            }

            EbookDownloaderState.ERROR -> {
                scope.launch {
                    ShowEbookRetry(adapter, holder)
                }
                // The ERROR listener is passed 1 instead of the 0 used for SUCCESS, and is set
                // whether or not the book is downloaded.
                holder.deleteButton.setOnClickListener(
                    EbookItemClickListener(
                        adapter,
                        ebook,
                        scope,
                        holder,
                        position,
                        signal,
                        1
                    )
                )
            }

            else -> {
                // Every other state, INITIAL included, only resets the row.
                scope.launch {
                    ResetEbookDownload(holder)
                }
            }
        }
        // Runs after the when for every state, so the compose area is shown even while the
        // launched state-specific work may still be pending.
        ViewUtil.toggleView(holder.downloaderView, true)
        val key = "DOWNLOADING_EBOOKS"
        // Preference key holding this ebook's downloading flag
        val keyLang = key + ebook?.bookId
        holder.downloaderView.setContent {
            BindComposeContent(
                holder,
                adapter,
                ebook,
                isDownloaded,
                signal,
                iconSignal,
                keyLang,
                scope,
                position,
                ebookState
            )
        }
    }
}
