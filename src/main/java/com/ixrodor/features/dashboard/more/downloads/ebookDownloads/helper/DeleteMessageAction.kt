package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Represents an action to handle an error message returned for an ebook delete request.
 *
 * @param adapter The [EbookDownloadsAdapter] instance managing the ebook downloads.
 * @param holder The [EbookDownloadsAdapter.EbookViewHolder] containing the view for the ebook item.
 * @param scope The [CoroutineScope] for launching coroutines.
 * @param position The position of the ebook item in the adapter.
 */
 class DeleteMessageAction : (String?) -> Unit {

    /**
     * These are lateinit, but the only constructor always sets them.
     */
    private lateinit var adapter: EbookDownloadsAdapter
    private lateinit var holder: EbookDownloadsAdapter.EbookViewHolder
    private lateinit var scope: CoroutineScope
    private var position = 0

    constructor(
        adapter: EbookDownloadsAdapter, holder: EbookDownloadsAdapter.EbookViewHolder,
        scope: CoroutineScope, position: Int
    ) {
        this.adapter = adapter
        this.holder = holder
        this.scope = scope
        this.position = position
    }


    /**
     * Resets the loading state of the item and, when a message is present,
     * refreshes the item and shows the message as a toast.
     */
    override fun invoke(message: String?) {
        // The progress bar is cleared for every message, including null or empty ones.
        adapter.setDownloadingState(holder, false)
        // Without a message there is no redraw and no toast; the item only leaves its loading
        // state.
        if (isNotNullOrEmpty(message)) {
            scope.launch {
                adapter.notifyItemChanged(position)
                UserInterfaceUtil.showToast(
                    adapter.context,
                    message.toString(),
                    true
                )
            }
        }
    }
  }
