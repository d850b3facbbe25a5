/*
 * Dims a row by passing 0.5 to adapter.setAlpha; bindCoverState sets it back to 1f.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

internal fun dimItem(
    adapter: EbookDownloadsAdapter,
    holder: EbookDownloadsAdapter.EbookViewHolder
) {
    adapter.setAlpha(holder, .5f)
}
