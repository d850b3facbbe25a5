/*
 * Reads the ebook download log either from the local database or from the server, and can delete
 * local entries by ebook id. When it fetches from the server, it stores the result locally before
 * reporting it. getPreviouslyDownloadedEbooks picks the source from its two flags, or reports a
 * network error when neither flag is set. getPreviouslySavedDownloadLog does the local read and
 * collapses duplicates. Each database or network step runs in a fresh IO-dispatcher coroutine
 * scope that nothing cancels, so callers should not assume their callbacks arrive on the main
 * thread.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookViewingUtil {
    companion object {

        /**
         * isOffline is checked first, so isOffline = true with isConnected = true still reads the
         * local log; with both flags left at their false defaults, only onNetworkError runs,
         * synchronously on the caller's thread.
         */
        fun getPreviouslyDownloadedEbooks(
            ebookId: String? = null,
            isOffline: Boolean = false,
            isConnected: Boolean = false,
            onSuccess: (List<EbookDownloadLogPojo>) -> Unit = {},
            onError: (String?) -> Unit = {},
            onNetworkError: () -> Unit = {}
        ) {
            val scope = CoroutineScope(Dispatchers.IO)
            if (isOffline) {
                getPreviouslySavedDownloadLog(scope, onSuccess, onError)
            } else if (isConnected) {
                // Fetch the download log and store it locally before reporting it
                scope.launch {
                    val result = EbookModel().getDownloadedEbooks(ebookId.toString())
                    if (result is Result.Success) {
                        // onSuccess receives the server list itself rather than a re-read of the
                        // database, and only after the insert succeeds; if getQuery returns null,
                        // no callback fires.
                        DatabaseHelper.getQuery(EbookDownloadLogPojo::class)?.insertAll(
                            result.data,
                            object : DBResult<Void> {
                                override fun onSuccess(data: Void?) {
                                    onSuccess.invoke(result.data)
                                }

                                override fun onError(error: String?) {
                                    onError.invoke(error)
                                }
                            },
                            true
                        )
                    } else if (result is Result.Error) {
                        // The exception message may be null, which onError accepts.
                        onError.invoke(result.exception.message)
                    }
                }
            } else {
                onNetworkError()
            }
        }

        fun getPreviouslySavedDownloadLog(
            scope: CoroutineScope,
            onSuccess: (List<EbookDownloadLogPojo>) -> Unit,
            onError: (String?) -> Unit
        ) {
            scope.launch {
                DatabaseHelper.getQuery(EbookDownloadLogPojo::class)?.findAllSorted(
                    object : DBResult<List<EbookDownloadLogPojo>> {
                        // distinctBy keeps the first entry seen for each eBookId, so ids [A, B, A]
                        // give the first A then B; the order from findAllSorted decides which
                        // duplicate survives, and a null list becomes empty.
                        override fun onSuccess(data: List<EbookDownloadLogPojo>?) {
                            // Keep a single log entry per ebook
                            onSuccess.invoke(data?.distinctBy { it.eBookId } ?: emptyList())
                        }

                        override fun onError(error: String?) {
                            onError.invoke(error)
                        }
                    },
                    false,
                    null
                )
            }
        }

        fun removeLocalDownloadLog(ebookId: String?, onSuccess: () -> Unit, onError: (String?) -> Unit) {
            // If isNotNullOrEmpty rejects the id, nothing runs and neither callback is invoked.
            if (isNotNullOrEmpty(ebookId)) {
                CoroutineScope(Dispatchers.IO).launch {
                    DatabaseHelper.getQuery(EbookDownloadLogPojo::class)?.remove(
                        "eBookId",
                        ebookId.toString(),
                        object : DBResult<Void> {
                            override fun onSuccess(data: Void?) {
                                onSuccess.invoke()
                            }

                            override fun onError(error: String?) {
                                onError.invoke(error)
                            }
                        }
                    )
                }
            }
        }
    }
}
