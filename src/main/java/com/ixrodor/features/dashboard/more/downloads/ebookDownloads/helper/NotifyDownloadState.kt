/*
 * Refreshes one adapter row after a download change, and can re-enable its delete button and show
 * a toast.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNullOrEmpty

internal fun notifyDownloadState(
    adapter: EbookDownloadsAdapter,
    position: Int,
    checkInitial: Boolean,
    state: EbookDownloaderState,
    holder: EbookDownloadsAdapter.EbookViewHolder,
    message: String?
) {
    adapter.notifyItemChanged(position)
    // The button is turned on only when checkInitial is set and the state is INITIAL; other states
    // leave it untouched.
    if (checkInitial && state == EbookDownloaderState.INITIAL) {
        ViewUtil.toggleView(holder.deleteButton, true)
    }
    if (message.isNotNullOrEmpty()) {
        UserInterfaceUtil.showToast(
            adapter.context, message.toString(),
            true
        )
    }
}
