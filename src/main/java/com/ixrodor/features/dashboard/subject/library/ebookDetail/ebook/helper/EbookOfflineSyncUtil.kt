package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncScribblePojo
import com.ixrodor.utils.isNotEmpty
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookOfflineSyncUtil {
    companion object {

        var isNotesSyncing = false
        var isScribbleSyncing = false

        // Set once local data is found that still has to be synced
        var hasUnsyncedData = false

        // Steps 2 and 3 sync notes and scribbles; each step moves on to the next one when done
        fun checkAndSyncEbook(
            step: Int,
            onSuccess: () -> Unit,
            onError: (Int) -> Unit,
            onNetworkError: () -> Unit,
            isNetworkConnected: Boolean,
            onSyncStart: () -> Unit = {}
        ) {
            // Any step other than 2, 3 or 4 does nothing and calls no callback.
            when (step) {
                2 -> isNotesSyncNeeded {
                    if (it.first) {
                        onSyncStart()
                        hasUnsyncedData = true
                        // The connection state is the value captured when checkAndSyncEbook was
                        // called. It is not checked again before each step.
                        syncNotesData(
                            { isNetworkConnected },
                            it.second,
                            mapOf(
                                "SUCCESS" to { _: Any? ->
                                    isNotesSyncing = false
                                    // onSyncStart is not forwarded here, so it fires at most once
                                    // per chain, and only from the step the caller entered at.
                                    checkAndSyncEbook(3, onSuccess, onError, onNetworkError, isNetworkConnected)
                                },
                                "ERROR" to { _: Any? ->
                                    isNotesSyncing = false
                                    // Reports 2 as the failing step. The chain stops, so scribbles
                                    // are not synced after a notes failure.
                                    onError(step)
                                },
                                "NETWORK_ERROR" to { _: Any? ->
                                    isNotesSyncing = false
                                    onNetworkError()
                                }
                            )
                        )
                    } else {
                        checkAndSyncEbook(3, onSuccess, onError, onNetworkError, isNetworkConnected)
                    }
                }
                3 -> isScribbleSyncNeeded {
                    if (it.first) {
                        onSyncStart()
                        hasUnsyncedData = true
                        syncScribbleData(
                            { isNetworkConnected },
                            it.second,
                            mapOf(
                                "SUCCESS" to { _: Any? ->
                                    isScribbleSyncing = false
                                    checkAndSyncEbook(4, onSuccess, onError, onNetworkError, isNetworkConnected)
                                },
                                "ERROR" to { _: Any? ->
                                    isScribbleSyncing = false
                                    // Reports 3 as the failing step, and onSuccess is not called.
                                    onError(step)
                                },
                                "NETWORK_ERROR" to { _: Any? ->
                                    isScribbleSyncing = false
                                    onNetworkError()
                                }
                            )
                        )
                    } else {
                        checkAndSyncEbook(4, onSuccess, onError, onNetworkError, isNetworkConnected)
                    }
                }
                4 -> onSuccess()
            }
        }

        /**
         * A failed read gives (false, null), which callers treat the same as having no pending
         * data.
         */
        fun isHistorySyncNeeded(onResult: (Pair<Boolean, List<EbookSyncLastPageAccessedPojo>?>) -> Unit) {
            DatabaseHelper.getQuery(EbookSyncLastPageAccessedPojo::class)?.getAll(
                { list: List<EbookSyncLastPageAccessedPojo>? -> onResult(Pair(isNotEmpty(list), list)) },
                { _: String? -> onResult(Pair(false, null)) }
            )
        }

        fun isBookmarkSyncNeeded(onResult: (Pair<Boolean, List<EbookSyncBookmarkPojo>?>) -> Unit) {
            DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.getAll(
                { list: List<EbookSyncBookmarkPojo> -> onResult(Pair(isNotEmpty(list), list)) },
                { _: String? -> onResult(Pair(false, null)) }
            )
        }

        fun isNotesSyncNeeded(onResult: (Pair<Boolean, List<EbookSyncNotePojo>?>) -> Unit) {
            DatabaseHelper.getQuery(EbookSyncNotePojo::class)?.getAll(
                { list: List<EbookSyncNotePojo> -> onResult(Pair(isNotEmpty(list), list)) },
                { _: String? -> onResult(Pair(false, null)) }
            )
        }

        fun isScribbleSyncNeeded(onResult: (Pair<Boolean, List<EbookSyncScribblePojo>?>) -> Unit) {
            DatabaseHelper.getQuery(EbookSyncScribblePojo::class)?.getAll(
                { list: List<EbookSyncScribblePojo> -> onResult(Pair(isNotEmpty(list), list)) },
                { _: String? -> onResult(Pair(false, null)) }
            )
        }

        private fun syncNotesData(
            isConnected: () -> Boolean,
            notes: List<EbookSyncNotePojo>?,
            callbackMap: Map<String, (Any?) -> Unit>
        ) {
            if (isConnected()) {
                // While an upload is in flight, another request does nothing and gets no callback.
                // The flag is cleared only by the callbacks passed from checkAndSyncEbook.
                if (!isNotesSyncing) {
                    isNotesSyncing = true
                    CoroutineScope(Dispatchers.IO).launch {
                        // A fresh EbookModel is created for every upload. The callbacks below run
                        // on the IO dispatcher, so callers must switch threads before touching the
                        // UI.
                        when (val result = EbookModel().syncEbookNotes(notes)) {
                            is Result.Success -> callbackMap["SUCCESS"]?.invoke(result.data)
                            is Result.Error -> callbackMap["ERROR"]?.invoke(result.exception.message)
                        }
                    }
                }
            } else {
                // Runs right away on the caller's thread. The syncing flag was never set on this
                // path, so there is nothing to clear.
                callbackMap["NETWORK_ERROR"]?.invoke(null)
            }
        }

        private fun syncScribbleData(
            isConnected: () -> Boolean,
            scribbles: List<EbookSyncScribblePojo>?,
            callbackMap: Map<String, (Any?) -> Unit>
        ) {
            if (isConnected()) {
                if (!isScribbleSyncing) {
                    isScribbleSyncing = true
                    CoroutineScope(Dispatchers.IO).launch {
                        when (val result = EbookModel().syncEbookScribbles(scribbles)) {
                            is Result.Success -> callbackMap["SUCCESS"]?.invoke(result.data)
                            is Result.Error -> callbackMap["ERROR"]?.invoke(result.exception.message)
                        }
                    }
                }
            } else {
                callbackMap["NETWORK_ERROR"]?.invoke(null)
            }
        }

        suspend fun CoroutineScope.getAndSaveEbookSyncData(
            bookId: String, ebookId: String, lastSyncedTimeMillis: String,
            callbackMap: Map<String, (Any?) -> Unit>
        ) {
            // Returns as soon as the child coroutine is started. The outcome is delivered only
            // through callbackMap.
            launch {
                when (val result = EbookModel().getEbookOfflineData(
                    bookId,
                    ebookId,
                    lastSyncedTimeMillis
                )) {
                    is Result.Success -> {
                        val count = Ref.IntRef()
                        saveEbookSyncInDatabase(result.data, bookId, count, callbackMap)
                    }
                    is Result.Error -> callbackMap["ERROR"]?.invoke(result.exception.message)
                }
            }
        }

        private fun CoroutineScope.saveEbookSyncInDatabase(
            successData: EbookSyncDataPojo,
            bookId: String,
            count: Ref.IntRef,
            callbackMap: Map<String, (Any?) -> Unit>
        ) {
            launch {
                // The counter starts at 0 from getAndSaveEbookSyncData, so it is 1 here.
                count.element = 1 + (count.element)
                checkForCompletionAndSaveSyncData(
                    successData,
                    bookId,
                    callbackMap
                )
            }
        }

        private fun CoroutineScope.checkForCompletionAndSaveSyncData(
            successData: EbookSyncDataPojo,
            bookId: String,
            callbackMap: Map<String, (Any?) -> Unit>
        ) {
            launch {
                // The four sync tables are passed together with the parent type. The row is keyed
                // on "id" with the book id as its value.
                val inserted = DatabaseHelper.getQuery(
                    EbookSyncDataPojo::class,
                    setOf(
                        EbookSyncLastPageAccessedPojo::class,
                        EbookSyncBookmarkPojo::class,
                        EbookSyncNotePojo::class,
                        EbookSyncScribblePojo::class
                    )
                )?.insertOnlyOne(successData, true, "id", "$bookId") == 1
                // Only a result of exactly 1 counts as saved. A null query or any other count is
                // reported as ERROR with a null payload.
                if (inserted) {
                    // The saved object is passed back unchanged. It runs in a coroutine of the
                    // receiver scope, not on a fixed dispatcher.
                    callbackMap["SUCCESS"]?.invoke(successData)
                } else {
                    callbackMap["ERROR"]?.invoke(null)
                }
            }
        }

    }
}
