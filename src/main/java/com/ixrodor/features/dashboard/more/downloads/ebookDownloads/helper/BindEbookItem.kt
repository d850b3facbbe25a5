/*
 * Fills one row of the ebook downloads list from adapter.ebooks[position]: the cover, title,
 * category, date and completion percentage. It then wires the download card's click listener and a
 * download-state observer, and finally either calls adapter.onDownloadEnd or toggles the card,
 * depending on adapter.isActive.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.findEbookDetailById
import com.ixrodor.utils.getDownloadDataList
import com.ixrodor.utils.getDownloadState
import com.ixrodor.utils.getPercentText
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.observeDownloadState
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope

fun bindEbookItem(
    adapter: EbookDownloadsAdapter,
    position: Int,
    holder: EbookDownloadsAdapter.EbookViewHolder,
    scope: CoroutineScope,
    signal: Signal<Any>,
    iconSignal: Signal<Any>
) {
    // position must be within adapter.ebooks or this throws. The element itself may be null, so
    // every read below uses safe calls.
    val ebook = adapter.ebooks[position]

    // A null thumbnailUrl is passed as an empty string, so loadUrlIntoView always receives a
    // non-null URL.
    loadUrlIntoView(
        adapter.context,
        ebook?.thumbnailUrl.orEmpty(),
        holder.coverImage,
        false,
        R.drawable.ic_fallbook,
        24
    )
    holder.titleText.text = ebook?.bookName
    holder.categoryText.text = ebook?.aPolloSubjectName
    holder.dateText.text = ebook?.planEndDate
    // The state is captured once at bind time and handed to DownloadStateCallback as its starting
    // value.
    val ebookState = getDownloadState(ebook?.bookId)
    val ebookDetail = findEbookDetailById(ebook?.bookId)
    val downloadData =
        getDownloadDataList()?.find { it.ebookId == ebook?.bookId }
    // A row counts as downloaded only when a matching entry's status is exactly "DOWNLOADED". If
    // there is no entry, downloadData is null and the comparison is false.
    val isEbookDownloaded = downloadData?.downloadStatus == "DOWNLOADED"
    val completed = ebookDetail?.completion
    holder.completedText.text =
        getPercentText(holder.completedText.context, completed?.toDouble())
    ViewUtil.setViewVisible(holder.completedText, completed.hasValue())
    ViewUtil.setViewVisible(holder.completedIcon, completed.hasValue())
    // In the teacher dashboard the completion views are hidden, whatever the two lines above
    // decided.
    if (adapter.teacherDashboardActivity != null) {
        ViewUtil.setViewVisible(holder.completedText, false)
        ViewUtil.setViewVisible(holder.completedIcon, false)
    }
    val downloadCard = holder.downloadCard
    // The card is recorded in adapter.selectedItems on every bind of this row.
    adapter.selectedItems.add(downloadCard)
    downloadCard.setOnClickListener(
        EbookDownloadClickListener(
            ebookDetail,
            adapter,
            holder,
            isEbookDownloaded
        )
    )
    observeDownloadState(
        ebook?.bookId,
        DownloadStateCallback(
            ebookState,
            scope,
            ebook,
            holder,
            adapter,
            position,
            signal,
            iconSignal
        )
    )
    if (adapter.isActive) {
        adapter.onDownloadEnd()
    } else {
        ViewUtil.toggleView(downloadCard, true)
    }
}
