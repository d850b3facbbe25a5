/*
 * Turns the row's delete button off by passing false to ViewUtil.toggleView.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.utils.ViewUtil

internal fun hideDeleteButton(
    holder: EbookDownloadsAdapter.EbookViewHolder
) {
    ViewUtil.toggleView(holder.deleteButton, false)
}
