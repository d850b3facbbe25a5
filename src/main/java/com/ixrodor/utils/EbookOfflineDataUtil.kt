package com.ixrodor.utils

import android.content.Context
import com.google.gson.Gson
import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookOfflineModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookSearchUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookOfflineSearchPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineLanguagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineTableOfContentPojo
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class EbookOfflineDataUtil {
    companion object {

        /**
         * <================ Synced Data ================>
         * */

        /**
         * Load last access page of the given subject
         * *
         * @param subjectId
         * @return EbookSyncLastPageAccessedPojo
         * */
        fun loadLastPageAccessed(subjectId: String): EbookSyncLastPageAccessedPojo? {
            // getQuery may return null, in which case data is null and the fallback branch below
            // builds a first-page record instead.
            val dbHelper = DatabaseHelper.getQuery(EbookSyncLastPageAccessedPojo::class)
            val data = dbHelper?.findWhereString("bookId", subjectId)
            // If several rows share this bookId, only the first one returned is used; a first row
            // that is not an EbookSyncLastPageAccessedPojo yields null rather than falling back.
            return if (data != null && isNotEmptyList(data)) {
                data.firstOrNull() as? EbookSyncLastPageAccessedPojo
            } else {
                // if data not synched locally then create data with first page
                val ebookViewerItem = getEbookViewerData(subjectId)
                ebookViewerItem?.let {
                    it.sections.firstOrNull()?.let {
                        it.pages.firstOrNull()?.let {
                            EbookSyncLastPageAccessedPojo().apply {
                                // A new random id is made on each call, so two calls with no
                                // synced row return records with different ids.
                                this.id = UUID.randomUUID().toString()
                                this.bookId = subjectId
                                this.userId = UserUtil.userId.toString()
                                this.pageNumber = it.pageNumber
                                this.pageId = it.id
                                this.sectionId = it.sectionId
                                this.createdAt = ""
                                this.rotationData = 0
                                this.subjectId = it.sectionId
                            }
                        }
                    }
                }
            }
        }

        /**
         * <================ End :: Synced Data ================>
         * */

        /**
         * <================ Offline Data ================>
         * */

        fun loadTableOfContent(bookId: String): EbookOfflineTableOfContentPojo? {
            // The related classes passed here must match those in saveTableOfContent, so that
            // reads and writes use the same query setup.
            val dbHelper = DatabaseHelper.getQuery(
                EbookOfflineTableOfContentPojo::class,
                setOf(EbookOfflineLanguagePojo::class, EbookOfflineChapterDetailPojo::class)
            )
            val data = dbHelper?.findWhereString("eBookId", bookId)
            // Returns the first table of contents stored for this eBookId, or null when there is
            // none or the helper is unavailable.
            return if (data != null && isNotEmptyList(data)) {
                data.firstOrNull() as? EbookOfflineTableOfContentPojo
            } else {
                null
            }
        }

        /**
         * Fetches the table of contents over the network and stores it. Each callback runs on an
         * IO dispatcher thread, not on the caller's thread.
         */
        fun saveTableOfContent(
            bookId: String,
            userId: String,
            networkAvailable: Boolean,
            onSuccess: (EbookOfflineTableOfContentPojo) -> Unit = {},
            onError: (String?) -> Unit,
            onNetworkError: () -> Unit,
        ) {
            if (networkAvailable) {
                // The coroutine gets its own Job, which is neither returned nor kept, so the
                // caller cannot cancel this work.
                val job = Job()
                CoroutineScope(Dispatchers.IO + job).launch {
                    val result = EbookOfflineModel().getEbookTableOfContent(bookId, userId)
                    when (result) {
                        is Result.Success -> {
                            val dbHelper = DatabaseHelper.getQuery(
                                EbookOfflineTableOfContentPojo::class,
                                setOf(EbookOfflineLanguagePojo::class, EbookOfflineChapterDetailPojo::class)
                            )
                            // insertOnlyOne is keyed on eBookId = bookId. Success is reported only
                            // when it returns exactly 1; a null helper, a null result or any other
                            // count, such as 0 or 2, falls through to onError(null).
                            val res = dbHelper?.insertOnlyOne(result.data, true, "eBookId", bookId)
                            if (res != null) {
                                if (res == 1) {
                                    onSuccess(result.data)
                                    return@launch
                                }
                            }
                            onError(null)
                        }
                        is Result.Error -> {
                            // Only the error message is passed on, so a Result.Error whose
                            // exception has no message reaches onError as null.
                            onError(result.error.message)
                        }
                    }
                }
            } else {
                // When offline, no request is made and neither onSuccess nor onError is called.
                onNetworkError()
            }
        }

        /**
         * Steps in order: fetch the search data, delete this book's stored EbookOfflineSearchPojo
         * rows, then on a successful delete write the fetched list to search.json. The caller's
         * "SUCCESS" or "ERROR" callback reports the outcome, and job.complete() is called on each
         * shown path.
         */
        suspend fun saveSearchData(
            bookId: String,
            userId: String,
            context: Context?,
            callbacks: Map<String, (Any?) -> Unit>,
            job: CompletableJob,
        ) {
            val result = EbookOfflineModel().getEbookOfflineSearchData(bookId, userId)
            when (result) {
                is Result.Success -> {
                    // This runs only after the database delete succeeds. It checks the network
                    // again, so losing the connection between fetch and delete reports ERROR with
                    // a null message.
                    val saveBookToDatabase: (Any?) -> Unit = {
                        val searchData =
                            (result.data as List<*>)
                        if (NetworkUtil.isNetworkAvailable(context)) {
                            // The file write runs in a new IO coroutine, so "SUCCESS" is invoked
                            // only after the stream has been closed by use.
                            CoroutineScope(Dispatchers.IO).launch {
                                val searchText = EbookSearchUtil.searchList
                                val bookDirectory = getEbookDirectory(context, bookId)
                                val searchTextJsonString =
                                    Gson().toJson(searchData)
                                // FileOutputStream truncates any existing search.json in the book
                                // directory, so each save replaces the previous search data.
                                FileOutputStream(
                                    File(bookDirectory, "search.json")
                                ).use { searchOutputStream ->
                                    searchOutputStream.write(searchTextJsonString.toByteArray())
                                }
                                callbacks["SUCCESS"]?.invoke(null)
                            }
                        } else {
                            callbacks["ERROR"]?.invoke(null)
                        }
                        job.complete()
                    }

                    // Passes the delete error on as text. A null exception becomes the string
                    // "null" through toString.
                    val errorBookSearchParsing: (Any?) -> Unit = {
                        callbacks["ERROR"]?.invoke(it.toString())
                        job.complete()
                    }

                    // These internal keys match the ones the caller's map uses, so the DBResult
                    // outcome of the delete is routed to the two lambdas above.
                    val onSearchCallBacks = mapOf(
                        "SUCCESS" to saveBookToDatabase,
                        "ERROR" to errorBookSearchParsing
                    )
                    val dbHelper =
                        DatabaseHelper.getQuery(EbookOfflineSearchPojo::class)
                    // Deletes every stored search row whose bookId column equals bookId. If
                    // dbHelper is null, nothing is deleted and neither of the lambdas above runs.
                    dbHelper?.removeAllWithCondition(
                        "bookId",
                        bookId,
                        object : DBResult<Void?> {
                            override fun onSuccess(response: Void?) {
                                onSearchCallBacks["SUCCESS"]?.invoke(null)
                            }

                            override fun onError(exception: String?) {
                                onSearchCallBacks["ERROR"]?.invoke(exception)
                            }
                        }
                    )
                }
                is Result.Error -> {
                    // A failed fetch skips the delete and the file write and completes the job
                    // straight away.
                    callbacks["ERROR"]?.invoke(result.error.message)
                    job.complete()
                }
            }
        }

        /**
         * <================ End :: Offline Data ================>
         * */
    }
}
