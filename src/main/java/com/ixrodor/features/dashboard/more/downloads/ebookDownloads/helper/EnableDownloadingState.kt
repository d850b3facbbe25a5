package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

/**
 * Enables the downloading state for a given holder.
 * This function is used to indicate that an operation is in progress for a specific
 * item in the ebook downloads adapter.
 *
 * @param holder The [EbookDownloadsAdapter.EbookViewHolder] for which the downloading state should be enabled.
 */
 fun EbookDownloadsAdapter.enableDownloadingState(holder: EbookDownloadsAdapter.EbookViewHolder) {
    // Only shows the progress bar; the delete outcome actions are what hide it again.
    setDownloadingState(holder, true)
}
