/*
 * Turns a download request into the adapter's onDownloadClick call with the book and the flag
 * given at construction, and returns that call's Signal. The confirmed argument is not read.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.signal.Signal

internal class DownloadRequestHandler(
    private val adapter: EbookDownloadsAdapter,
    private val pojo: EbookDetailPojo?,
    private val flag: Boolean
) : (Boolean) -> Signal<Any> {
    override fun invoke(confirmed: Boolean): Signal<Any> {
        return adapter.onDownloadClick.invoke(Pair(this.pojo, flag))
    }
}
