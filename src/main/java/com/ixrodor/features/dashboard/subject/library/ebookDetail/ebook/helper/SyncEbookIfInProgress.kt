/*
 * Runs the wrapped action only while EbookOfflineSyncUtil reports a sync in progress.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class SyncEbookIfInProgress(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (EbookOfflineSyncUtil.ebookSyncInProgress) {
            action()
        }
    }
}
