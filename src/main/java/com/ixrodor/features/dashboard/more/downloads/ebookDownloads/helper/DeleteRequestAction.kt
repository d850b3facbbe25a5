package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.deleteDownloadedEbook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action run when a delete request for a downloaded ebook succeeds.
 *
 * @param scope The [CoroutineScope] to launch coroutines.
 * @param pojo The [EbookDetailPojo] containing information about the ebook.
 * @param adapter The [EbookDownloadsAdapter] instance to interact with the adapter.
 * @param holder The [EbookDownloadsAdapter.EbookViewHolder] for the ebook item.
 */
class DeleteRequestAction : () -> Unit {

    private var scope: CoroutineScope
    private var pojo: EbookDetailPojo?
    private lateinit var adapter: EbookDownloadsAdapter
    private lateinit var holder: EbookDownloadsAdapter.EbookViewHolder
    private var position = 0

    constructor(
        scope: CoroutineScope,
        pojo: EbookDetailPojo?,
        adapter: EbookDownloadsAdapter,
        holder: EbookDownloadsAdapter.EbookViewHolder,
        position: Int
    ) {
        this.scope = scope
        this.pojo = pojo
        this.adapter = adapter
        this.holder = holder
        this.position = position
    }


    /**
     * Resets the loading state of the item and deletes the ebook from the offline storage.
     */
     override fun invoke() {
        // The progress bar is cleared right away, before the stored copy is deleted.
        scope.launch {
            adapter.setDownloadingState(holder, false)
        }
        // A null pojo passes a null bookId.
        deleteDownloadedEbook(pojo?.bookId) {
            adapter.setDownloadingState(holder, false)
            // When the callback gets true, only the bound position is redrawn; when it gets false,
            // the id and the unchanged item count go to onDeleted.
            if (it) {
                scope.launch {
                    adapter.notifyItemChanged(position)
                }
            } else {
                adapter.onDeleted.invoke(Pair(pojo?.bookId, adapter.itemCount))
            }
        }
    }

}
