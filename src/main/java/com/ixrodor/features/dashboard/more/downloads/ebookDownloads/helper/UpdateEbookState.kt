package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEbookDownloaded

/**
 * A finished download: the row goes back to full opacity and the delete button shows while the
 * ebook is stored.
 */
suspend fun UpdateEbookState(
    holder: EbookDownloadsAdapter.EbookViewHolder,
    ebook: EbookDetailPojo?,
    adapter: EbookDownloadsAdapter
) {
    adapter.setAlpha(holder, 1.0f)
    ViewUtil.toggleView(holder.deleteButton, isEbookDownloaded(ebook?.bookId))
}

/**
 * A failed download: the delete button stays visible to offer the retry.
 */
suspend fun ShowEbookRetry(
    adapter: EbookDownloadsAdapter,
    holder: EbookDownloadsAdapter.EbookViewHolder
) {
    adapter.setDownloadingState(holder, false)
}

/**
 * Any other state: no delete or retry button.
 */
suspend fun ResetEbookDownload(holder: EbookDownloadsAdapter.EbookViewHolder) {
    hideDeleteButton(holder)
}
