/*
 * Restores an ebook row to full opacity through the adapter's setAlpha.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

suspend fun fadeInEbookView(adapter: EbookDownloadsAdapter, holder: EbookDownloadsAdapter.EbookViewHolder) {
    adapter.setAlpha(holder, 1.0f)
}
