/*
 * Dims an ebook row to half opacity through the adapter's setAlpha.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

suspend fun fadeEbookViewHalf(adapter: EbookDownloadsAdapter, holder: EbookDownloadsAdapter.EbookViewHolder) {
    adapter.setAlpha(holder, 0.5f)
}
