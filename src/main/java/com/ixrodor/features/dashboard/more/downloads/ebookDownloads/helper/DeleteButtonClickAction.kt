/*
 * Handles a delete tap on a downloaded ebook row. It hides the row's delete button and progress
 * bar, tells the adapter an operation has started, and emits the trash icon on the signal. It then
 * asks EbookViewingUtil to remove the book's local download log.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookViewingUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteButtonClickAction(
    private val scope: CoroutineScope,
    private val adapter: EbookDownloadsAdapter,
    private val signal: Signal<Any>,
    private val pojo: EbookDetailPojo?,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ViewUtil.toggleView(holder.deleteButton, false)
            ViewUtil.toggleView(holder.progressBar, false)
        }
        adapter.onDownloadStart()
        signal.emit(R.drawable.ic_trash)
        // Both callbacks redraw only the row at position, so that row is refreshed whichever
        // callback runs.
        EbookViewingUtil.removeLocalDownloadLog(
            pojo?.bookId, {
                adapter.notifyItemChanged(position)
            }, {
                adapter.notifyItemChanged(position)
            }
        )
    }
}
