/*
 * Click listener bound to one row that forwards to adapter.handleDeleteButtonClick with that row's
 * position, holder, ebook, error signal and scope.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import android.view.View
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope

class EbookItemClickListener(
    private val adapter: EbookDownloadsAdapter,
    private val ebook: EbookDetailPojo?,
    private val scope: CoroutineScope,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val position: Int,
    private val localErrorSignal: Signal<Any>,
    private val type: Int,
) : View.OnClickListener {
    /**
     * The clicked view is not consulted. Everything comes from the constructor values, so each
     * instance must be created for the row it is attached to.
     */
    override fun onClick(view: View?) {
        // Both listener variants run the same handler
        when (type) {
            0 -> {
                adapter.handleDeleteButtonClick(
                    position,
                    holder,
                    ebook,
                    localErrorSignal,
                    scope
                )
            }
            else -> {
                adapter.handleDeleteButtonClick(
                    position,
                    holder,
                    ebook,
                    localErrorSignal,
                    scope
                )
            }
        }
    }
}
