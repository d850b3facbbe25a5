/*
 * Prepares a row's cover for display: the delete button's visibility follows isEbookDownloaded for
 * the book's id, and the row is set to alpha 1f.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEbookDownloaded

internal fun bindCoverState(
    holder: EbookDownloadsAdapter.EbookViewHolder,
    pojo: EbookDetailPojo?,
    adapter: EbookDownloadsAdapter
) {
    ViewUtil.toggleView(holder.deleteButton, isEbookDownloaded(pojo?.bookId))
    adapter.setAlpha(holder, 1f)
}
