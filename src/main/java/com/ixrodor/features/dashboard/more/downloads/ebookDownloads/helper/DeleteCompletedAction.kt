/*
 * In the given scope, tells the adapter a book was deleted, passing the book id (null when pojo is
 * null) with the adapter's current item count.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteCompletedAction(
    private val scope: CoroutineScope,
    private val adapter: EbookDownloadsAdapter,
    private val pojo: EbookDetailPojo?
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            adapter.onDeleted(Pair(pojo?.bookId, adapter.itemCount))
        }
    }
}
