/*
 * Keeps offline ebook bookmarks in the local database as two kinds of record: sync records
 * (EbookSyncBookmarkPojo) and post records (EbookBookmarkPostPojo) that carry an action code and
 * are read back in bulk by getEbookBookmarkPostData. Save, update and remove each write the pair
 * in a fixed order, and each later step is launched on Dispatchers.IO only after the earlier one
 * reports success. Results reach the caller through maps keyed "SUCCESS" and "ERROR". A sync
 * record's clientId decides whether a change is queued as INSERT, UPDATE or DELETE, or whether the
 * pending post entry is simply dropped.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toActionCode
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isValidPojo
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.toRealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Holds no state of its own; every operation lives in the companion object and talks to
 * DatabaseHelper directly.
 */
class EbookOfflineBookmarkSyncUtil {

    companion object {

        /**
         * Deletes every post record. On success "SUCCESS" is called with null, and on failure
         * "ERROR" is called with the message. If getQuery returns null, neither callback runs.
         */
        fun removeAllEbookBookmarkPostDataFromDatabase(
            map: Map<String, ((Any?) -> Unit)?>
        ) {
            // Each call builds its own CoroutineScope, which is not tied to any lifecycle, so the
            // work still finishes after the caller has gone away.
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHelper.getQuery(EbookBookmarkPostPojo::class)?.removeAll(object : DBResult<Void> {
                    override fun onSuccess(result: Void?) {
                        map["SUCCESS"]?.invoke(null)
                    }
                    override fun onError(error: String?) {
                        map["ERROR"]?.invoke(error)
                    }
                })
            }
        }

        /**
         * Removes one bookmark by id. The sync record is read first, so its clientId is known
         * before anything is deleted. If no record matches, "ERROR" gets null. If getQuery returns
         * null, no callback runs at all.
         */
        fun removeBookmarkPostDataFromDatabase(
            bookId: String?,
            bookmarkId: String?,
            listener: Map<String, (Any?) -> Unit>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.let { query ->
                    val bookmarks = query.findWhereString("id", bookmarkId.orEmpty()).filterIsInstance<EbookSyncBookmarkPojo>()
                    if (isNotEmptyList(bookmarks)) {
                        // Taken before the removal below, so the success callback can still check
                        // clientId on this record.
                        val bookmarkPojo = bookmarks.first()
                        CoroutineScope(Dispatchers.IO).launch {
                            // The sync record is deleted first; the post side is only touched once
                            // that removal succeeds.
                            DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.removeAllWithCondition(
                                "id", bookmarkId.orEmpty(),
                                object : DBResult<Void> {
                                    override fun onSuccess(result: Void?) {
                                        // No clientId: drop the pending post entry; otherwise queue a DELETE action.
                                        if (bookmarkPojo?.clientId.isNullOrEmpty()) {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                DatabaseHelper.getQuery(EbookBookmarkPostPojo::class)
                                                    ?.removeAllWithCondition(
                                                        "id",
                                                        bookmarkId.orEmpty(),
                                                        object : DBResult<Void> {
                                                            override fun onSuccess(result: Void?) {
                                                                // Both records are gone, so the remaining bookmarks
                                                                // of the book are reloaded; "SUCCESS" gets an
                                                                // EbookSyncDataPojo here, while the DELETE branch
                                                                // below passes null.
                                                                getSavedBookmarks(
                                                                    bookId = bookId,
                                                                    listener = listener
                                                                )
                                                            }

                                                            override fun onError(error: String?) {
                                                                listener["ERROR"]?.invoke(error)
                                                            }
                                                        }
                                                    )
                                            }
                                        } else {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                // The DELETE entry carries only the id, a null page
                                                // number, the action code and a timestamp; bookId,
                                                // pageId and the other fields stay unset.
                                                val bookmarkPostPojo = EbookBookmarkPostPojo().apply {
                                                    id = bookmarkId
                                                    pageNumber = null
                                                    action = EbookAction.DELETE.toActionCode()
                                                    latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
                                                }

                                                // Keyed on field "id". The template turns a null
                                                // bookmarkId into the text "null", whereas orEmpty
                                                // elsewhere gives "". The count is compared with 1,
                                                // so any other count, or a null query, counts as
                                                // failure.
                                                val result = DatabaseHelper.getQuery(EbookBookmarkPostPojo::class)?.insertOnlyOne(
                                                    obj = bookmarkPostPojo,
                                                    deleteAll = true,
                                                    field = "id",
                                                    value = "$bookmarkId"
                                                )?.toInt() == 1

                                                if (result) {
                                                    listener["SUCCESS"]?.invoke(null)
                                                } else {
                                                    listener["ERROR"]?.invoke(null)
                                                }
                                            }
                                        }
                                    }

                                    override fun onError(error: String?) {
                                        listener["ERROR"]?.invoke(error)
                                    }
                                }
                            )
                        }
                    } else listener["ERROR"]?.invoke(null)
                }
            }
        }

        /**
         * Adds a new bookmark. It changes the caller's bookmarkPostData in place, writes the post
         * record, then the matching sync record, and finally reloads the book's list.
         */
        fun saveBookmarkPostDataInDatabase(
            bookData: EbookDetailPojo?,
            chapterData: EbookChapterPojo?,
            bookmarkPostData: EbookBookmarkPostPojo,
            listener: Map<String, (Any?) -> Unit>
        ) {
            bookmarkPostData.apply {
                action = EbookAction.INSERT.toActionCode()
                subjectId = bookData?.aPolloSubjectId
                latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
                // An existing id is kept. Otherwise a random UUID is used, and it becomes the sync
                // record's id too, so removeBookmarkPostDataFromDatabase can find both records by
                // that one id.
                id = id ?: UUID.randomUUID().toString()
            }

            CoroutineScope(Dispatchers.IO).launch {

                // Keyed on pageId rather than id, the same key that updateBookmark uses to look
                // bookmarks up.
                val bookmarkPostResult = DatabaseHelper.getQuery(EbookBookmarkPostPojo::class)
                    ?.insertOnlyOne(
                        obj = bookmarkPostData,
                        deleteAll = true,
                        field = "pageId",
                        value = "${bookmarkPostData.pageId}"
                    )?.toInt() == 1

                if (bookmarkPostResult) {
                    CoroutineScope(Dispatchers.IO).launch {

                        // The sync record copies the post data but sets no clientId, so update and
                        // remove later treat it as a record that is still pending insertion.
                        val bookmarkPojo = EbookSyncBookmarkPojo().apply {
                            id = bookmarkPostData.id
                            bookId = bookmarkPostData.bookId
                            userId = "${UserUtil.userId}"
                            // String templates turn a null value into "null"; for example
                            // pageNumber 12 gives "12" here and in globalPageNumber, while null
                            // gives "null". userId and subjectId behave the same way.
                            pageNumber = "${bookmarkPostData.pageNumber}"
                            globalPageNumber = pageNumber
                            pageId = bookmarkPostData.pageId
                            comment = bookmarkPostData.comment
                            // Reuses the timestamp set above, so both records of the pair carry
                            // the same time.
                            createdAt = bookmarkPostData.latestUpdate
                            sectionId = bookmarkPostData.chapterId
                            sectionName = chapterData?.name
                            subjectId = "${bookData?.aPolloSubjectId}"
                        }

                        val result = DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)
                            ?.insertOnlyOne(
                                obj = bookmarkPojo,
                                deleteAll = true,
                                field = "pageId",
                                value = "${bookmarkPostData.pageId}"
                            )?.toInt() == 1

                        // The reload uses bookData's bookId, not the bookId on the post data.
                        if (result) {
                            getSavedBookmarks(
                                bookId = bookData?.bookId,
                                listener = listener
                            )
                        } else listener["ERROR"]?.invoke(null)
                    }
                } else listener["ERROR"]?.invoke(null)
            }
        }

        /**
         * Changes the comment of an existing bookmark found by pageId. The stored sync record is
         * updated first, then the post record with an action code chosen from clientId.
         */
        fun updateBookmark(
            bookmarkPostData: EbookBookmarkPostPojo,
            listener: Map<String, (Any?) -> Unit>
        ) {
            bookmarkPostData.latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()

            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.let { query ->
                    val bookmarks = query.findWhereString("pageId", bookmarkPostData.pageId.orEmpty()).filterIsInstance<EbookSyncBookmarkPojo>()
                    // Needs at least one valid matching record; otherwise "ERROR" gets null.
                    if (isNotEmptyList(bookmarks) && isValidPojo(bookmarks.first())) {
                        CoroutineScope(Dispatchers.IO).launch {

                            // copyFromRealm gives an unmanaged copy, so its fields can be set
                            // outside a Realm write transaction.
                            val previousPojo = bookmarks.first()!!.copyFromRealm()
                            previousPojo.comment = bookmarkPostData.comment
                            // Without a clientId the bookmark is still queued as new, so the
                            // action stays INSERT; with a clientId, for example "abc", it becomes
                            // UPDATE.
                            bookmarkPostData.action = when (previousPojo.clientId.isNullOrEmpty()) {
                                true -> EbookAction.INSERT
                                else -> EbookAction.UPDATE
                            }.toActionCode()

                            val isNoteUpdatedInSync = DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)
                                ?.insertOnlyOne(
                                    obj = previousPojo,
                                    deleteAll = true,
                                    field = "pageId",
                                    value = bookmarkPostData.pageId
                                )?.toInt() == 1

                            if (isNoteUpdatedInSync) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Makes the post record point at the same chapter as the
                                    // stored sync record.
                                    bookmarkPostData.chapterId = previousPojo.sectionId
                                    val isNoteUpdatedInPost = DatabaseHelper.getQuery(EbookBookmarkPostPojo::class)
                                        ?.insertOnlyOne(
                                            obj = bookmarkPostData,
                                            deleteAll = true,
                                            field = "pageId",
                                            value = bookmarkPostData.pageId
                                        )?.toInt() == 1

                                    if (isNoteUpdatedInPost) {
                                        // Invoked from the IO coroutine itself, so callers must
                                        // switch threads before touching UI.
                                        listener["SUCCESS"]?.invoke(null)
                                    } else listener["ERROR"]?.invoke(null)
                                }
                            } else listener["ERROR"]?.invoke(null)
                        }
                    } else listener["ERROR"]?.invoke(null)
                }
            }
        }

        /**
         * Hands every post record to success, turning a null result into an empty list and a null
         * error into "". If getQuery returns null, neither callback runs.
         */
        fun getEbookBookmarkPostData(
            success: (List<EbookBookmarkPostPojo>) -> Unit,
            failure: (String) -> Unit = {}
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHelper.getQuery(EbookBookmarkPostPojo::class)?.findAllSorted(object : DBResult<List<EbookBookmarkPostPojo>> {
                    override fun onSuccess(result: List<EbookBookmarkPostPojo>?) {
                        success(result ?: emptyList())
                    }
                    override fun onError(error: String?) {
                        failure(error.orEmpty())
                    }
                }, false, null)
            }
        }

        /**
         * Reloads the book's bookmarks, drops invalid entries and keeps the first record for each
         * pageId; for example records on pages A, A and B yield two. If the lookup returns null,
         * no callback runs.
         */
        private fun getSavedBookmarks(
            bookId: String?,
            listener: Map<String, (Any?) -> Unit>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.findWhereString(
                    "bookId",
                    bookId.orEmpty()
                )?.let {
                    EbookSyncDataPojo().apply {
                        bookmarks = it.filterIsInstance<EbookSyncBookmarkPojo>().filter { bookmark ->
                            isValidPojo(bookmark)
                        }.distinctBy { bookmark ->
                            bookmark?.pageId
                        }.toRealmList()
                    }.let { syncData -> listener["SUCCESS"]?.invoke(syncData) }
                }
            }
        }
    }
}
