/*
 * Turns a delete request into the adapter's onDeleteRequest call with the book and false, and
 * returns that call's Signal. The confirmed argument is never read.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.signal.Signal

internal class DeleteRequestHandler(
    private val adapter: EbookDownloadsAdapter,
    private val pojo: EbookDetailPojo?
) : (Boolean) -> Signal<Any> {
    override fun invoke(confirmed: Boolean): Signal<Any> {
        return adapter.onDeleteRequest.invoke(Pair(pojo, false))
    }
}
