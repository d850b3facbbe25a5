/*
 * Clears a book's stored offline sync records one table at a time and counts each table that was
 * cleared. For the last-page, bookmark, scribble and note tables in turn, it deletes rows matching
 * bookId. A result of 1 raises the shared syncedCount and asks EbookOfflineSyncUtil to check for
 * completion. Any other result fires ERROR. All four deletions run whatever the earlier outcomes
 * were, so ERROR can fire several times in one run.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncScribblePojo

import kotlin.jvm.internal.Ref

internal class SaveEbookSyncInDatabaseTask(
    private val syncData: EbookSyncDataPojo,
    private val bookId: String,
    private val syncedCount: Ref.IntRef,
    private val callbacks: Map<String, ((Any?) -> Unit)?>
) {
    suspend fun run() {
        // Stamps the book id onto the sync data before any completion check receives it.
        syncData.id = bookId

        val deletedLastPage =
            DatabaseHelper.getQuery(EbookSyncLastPageAccessedPojo::class)?.deleteAll("bookId", bookId)
        // Only an exact 1 counts as success; a null from a missing query also takes the error
        // branch.
        if (deletedLastPage == 1) {
            // The increment comes before the check, so the check sees the running total. For
            // example, a count of 0 becomes 1 after the last-page table, and 4 after all four
            // tables succeed.
            syncedCount.element += 1
            EbookOfflineSyncUtil.checkForCompletionAndSaveSyncData(syncData, bookId, syncedCount.element, callbacks)
        } else {
            callbacks["ERROR"]?.invoke(null)
        }

        val deletedBookmark =
            DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.deleteAll("bookId", bookId)
        if (deletedBookmark == 1) {
            syncedCount.element += 1
            EbookOfflineSyncUtil.checkForCompletionAndSaveSyncData(syncData, bookId, syncedCount.element, callbacks)
        } else {
            callbacks["ERROR"]?.invoke(null)
        }

        val deletedScribble =
            DatabaseHelper.getQuery(EbookSyncScribblePojo::class)?.deleteAll("bookId", bookId)
        if (deletedScribble == 1) {
            syncedCount.element += 1
            EbookOfflineSyncUtil.checkForCompletionAndSaveSyncData(syncData, bookId, syncedCount.element, callbacks)
        } else {
            callbacks["ERROR"]?.invoke(null)
        }

        val deletedNote =
            DatabaseHelper.getQuery(EbookSyncNotePojo::class)?.deleteAll("bookId", bookId)
        if (deletedNote == 1) {
            syncedCount.element += 1
            EbookOfflineSyncUtil.checkForCompletionAndSaveSyncData(syncData, bookId, syncedCount.element, callbacks)
        } else {
            callbacks["ERROR"]?.invoke(null)
        }
    }
}
