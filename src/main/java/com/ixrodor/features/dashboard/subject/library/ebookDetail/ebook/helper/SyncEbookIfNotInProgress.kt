/*
 * Runs the wrapped action only when EbookOfflineSyncUtil reports no sync in progress.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class SyncEbookIfNotInProgress(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!EbookOfflineSyncUtil.ebookSyncInProgress) {
            action()
        }
    }
}
