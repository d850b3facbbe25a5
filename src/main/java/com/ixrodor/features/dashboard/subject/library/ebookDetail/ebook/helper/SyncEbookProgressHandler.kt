/*
 * Advances a staged ebook sync from the status code of the step that just finished. Codes 0 to 3
 * each clear their own offline store, in order history, bookmarks, notes and scribbles. Each then
 * resumes the sync at the next stage with the same callbacks and forceSync. Other codes only
 * report progress, and a null code does nothing.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class SyncEbookProgressHandler(
    private val onSuccess: () -> Unit,
    private val onProgress: (Int) -> Unit,
    private val onFailure: () -> Unit,
    private val forceSync: Boolean
) : (Int?) -> Unit {
    override fun invoke(statusCode: Int?) {
        statusCode?.let { code ->
            // Clears the finished step's offline data, then continues with the next step
            when (code) {
                0 -> {
                    EbookOfflineHistorySyncUtil.removeAllEbookHistory(mutableMapOf())
                    EbookOfflineSyncUtil.checkAndSyncEbookFrom(1, onSuccess, onProgress, onFailure, forceSync)
                }
                1 -> {
                    EbookOfflineBookmarkSyncUtil.removeAllEbookBookmarkPostDataFromDatabase(emptyMap())
                    EbookOfflineSyncUtil.checkAndSyncEbookFrom(2, onSuccess, onProgress, onFailure, forceSync)
                }
                2 -> {
                    EbookOfflineNoteSyncUtil.removeAllEbookNotePostDataFromDatabase(mutableMapOf())
                    EbookOfflineSyncUtil.checkAndSyncEbookFrom(3, onSuccess, onProgress, onFailure, forceSync)
                }
                3 -> {
                    EbookOfflineScribbleSyncUtil.removeAllScribblePostDataFromDatabase(emptyMap())
                    EbookOfflineSyncUtil.checkAndSyncEbookFrom(4, onSuccess, onProgress, onFailure, forceSync)
                }
            }
            // This runs after the next-stage call. For code 2, checkAndSyncEbookFrom(3, ...) is
            // invoked before onProgress(2).
            onProgress(code)
        }
    }
}
