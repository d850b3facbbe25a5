/*
 * Builds the batch of pending bookmark changes to upload and clears the local queue once the
 * upload succeeds. Each stored record is copied out of Realm, then adjusted or filtered according
 * to its action code. A non-empty batch goes to EbookModel.syncBookmarkData. Success removes the
 * queued bookmark rows, and an error passes its message to ERROR. When nothing qualifies, SUCCESS
 * fires at once without a request.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toActionCode
import com.ixrodor.utils.isNotNullOrEmpty

import io.realm.kotlin.ext.copyFromRealm

internal class SyncBookmarksDataTask(
    private val bookmarks: List<EbookBookmarkPostPojo>?,
    private val callbacks: Map<String, ((Any?) -> Unit)?>
) {
    suspend fun run() {
        val bookmarksToSync = mutableListOf<EbookBookmarkPostPojo>()
        bookmarks?.forEach { pojo ->
            val unmanagedCopy = pojo.copyFromRealm()
            
            // The id is cleared on the unmanaged copy only, so the stored record is left
            // untouched.
            if (pojo.action == EbookAction.INSERT.toActionCode()) {
                unmanagedCopy.id = null
            }
            
            // Non-delete changes without a chapterId are skipped entirely.
            if (unmanagedCopy.chapterId != null && pojo.action != EbookAction.DELETE.toActionCode()) {
                bookmarksToSync.add(unmanagedCopy)
            }
            
            // Deletes are always sent, even without a chapterId, with pageNumber cleared.
            if (pojo.action == EbookAction.DELETE.toActionCode()) {
                unmanagedCopy.pageNumber = null
                bookmarksToSync.add(unmanagedCopy)
            }
        }
        
        if (bookmarksToSync.isNotNullOrEmpty()) {
            val result = EbookModel().syncBookmarkData(ArrayList(bookmarksToSync))
            when (result) {
                is Result.Success -> {
                    EbookOfflineBookmarkSyncUtil.removeAllEbookBookmarkPostDataFromDatabase(callbacks)
                }
                is Result.Error -> {
                    callbacks["ERROR"]?.invoke(result.error.message)
                }
            }
        } else {
            callbacks["SUCCESS"]?.invoke(null)
        }
    }
}
