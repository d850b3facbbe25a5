/*
 * Clears a row's downloading state from within scope when invoked; DeleteConfirmHandler uses it as
 * the network-error callback of a removal.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetDownloadAction(
    private val scope: CoroutineScope,
    private val adapter: EbookDownloadsAdapter,
    private val holder: EbookDownloadsAdapter.EbookViewHolder
) : () -> Unit {
    override fun invoke() {
        scope.launch { adapter.setDownloadingState(holder, false) }
    }
}
