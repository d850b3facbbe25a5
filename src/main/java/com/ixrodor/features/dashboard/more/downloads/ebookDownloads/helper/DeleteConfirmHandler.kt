/*
 * Runs when the user answers the delete confirmation for one ebook row. On a yes, it puts the row
 * into its downloading state and hands the removal to removeEbookFromDownloads, with one callback
 * object for each outcome. On a no, it does nothing.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.removeEbookFromDownloads
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteConfirmHandler(
    private val scope: CoroutineScope,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val pojo: EbookDetailPojo?,
    private val adapter: EbookDownloadsAdapter,
    private val position: Int,
    private val signal: Signal<Any>
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // launch returns at once, so the removal below starts without waiting for this state
            // change.
            scope.launch { adapter.enableDownloadingState(holder) }
            // Removal of a still-downloading copy is requested only while the network is
            // available. removeEbookCapabilities is the deviceId of the first EbookDownloadLogPojo
            // whose eBookId equals the book id, or null when the query returns nothing or no row
            // matches. Network failures reset the row through ResetDownloadAction. Local failures
            // go to DeleteErrorHandler, which also emits the error on signal.
            removeEbookFromDownloads(holder.deleteButton.context,
                ebookId = pojo?.bookId,
                apolloSubjectId = pojo?.aPolloSubjectId,
                isRemoveDownloadingEbook = NetworkUtil.isNetworkAvailable(adapter.context),
                onSuccess = DeleteCompletedAction(
                        adapter = adapter,
                        pojo = pojo,
                        scope = scope
                ),
                onError = DeleteMessageAction(
                        adapter,
                        holder,
                        scope,
                        position
                ),
                onNetworkError = ResetDownloadAction(
                        scope,
                        adapter,
                        holder
                ),
                shouldFireAndForget = true,
                removeEbookCapabilities = DatabaseHelper.queryByClass(EbookDownloadLogPojo::class)
                    ?.findWhereString(
                        "eBookId",
                        pojo?.bookId
                    )
                    ?.firstOrNull()?.deviceId,
                currentHomeTab = 0,
                onLocalError = DeleteErrorHandler(
                    adapter,
                    holder,
                    signal
                ),
                downloadId = pojo?.bookName
            )
        }
    }
}
