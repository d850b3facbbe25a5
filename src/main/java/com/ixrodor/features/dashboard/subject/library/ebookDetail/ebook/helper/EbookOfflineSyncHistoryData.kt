/*
 * Uploads locally kept ebook reading-history entries in one bulk request, then on success passes
 * the callbacks map to the history sync utility, or on failure reports the error through its
 * "ERROR" entry.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPostPojo
import com.ixrodor.utils.hasItems

suspend fun syncHistoryData(
    values: List<EbookHistoryPojo>?,
    callbacks: Map<String, Any>
) {
    // A null or empty list skips everything, including any callback.
    values?.hasItems()?.let {
        if (it) {
            val historyData = arrayListOf<EbookHistoryPostPojo>()
            // map serves only as a loop here; its result is discarded.
            values.map {
                historyData.add(
                    EbookHistoryPostPojo(
                        pageNumber = it.pageNumber,
                        pageId = it.pageId,
                        sectionId = it.sectionId,
                        bookId = it.bookId,
                        subjectId = it.subjectId
                    )
                )
            }
            // Each call builds a new EbookModel, and the whole list goes in one request, so a
            // failure is reported once for the batch.
            when (val result = EbookModel().saveEbookHistoryInBulk(historyData)) {
                is com.ixrodor.api.Result.Error -> {
                    (callbacks["ERROR"] as ((message: String?) -> Unit)?)?.invoke(result.error.message)
                }
                is com.ixrodor.api.Result.Success -> {
                    EbookOfflineHistorySyncUtil
                        .removeAllEbookHistory(
                            callbacks as MutableMap<String, (String?) -> Unit>
                        )
                }
            }
        }
    }
}
