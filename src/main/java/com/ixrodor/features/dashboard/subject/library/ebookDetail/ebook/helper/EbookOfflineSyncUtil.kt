/*
 * Runs an ebook's offline sync as a chain of four steps, and fetches and stores the book's sync
 * data from the server. checkAndSyncEbook moves through history, bookmarks, notes and scribbles by
 * step index. Each step asks its helper for pending local data and skips ahead when there is none;
 * otherwise it posts the data on an IO coroutine whose SUCCESS callback starts the next step.
 * Flags in the companion object are shared by every caller and mark which step is posting, so a
 * second run that reaches a busy step stops there. The download side goes from
 * getAndSaveEbookSyncData to requestEbookSyncData and a save task, and
 * checkForCompletionAndSaveSyncData writes the record only when a caller's completed count reaches
 * four.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookOfflineSyncUtil {

    companion object {
        /**
         * Set when step 1 launches a bookmark post, and cleared by any of that post's three
         * outcomes or by the final step; while it is set, a later run that reaches step 1 launches
         * nothing and reports nothing.
         */
        @JvmField
        var bookmarkSyncInProgress = false
        @JvmField
        var notesSyncInProgress = false
        @JvmField
        var scribbleSyncInProgress = false
        /**
         * Cleared at the start of syncEbook and set by any step that finds pending data; the final
         * branch leaves it as it is, and isAnySyncInProgress does not read it.
         */
        @JvmField
        var ebookSyncInProgress = false
        @JvmField
        var historySyncInProgress = false

        /**
         * Saves the ebook sync data once the fourth part has completed
         */
        fun checkForCompletionAndSaveSyncData(
            syncData: EbookSyncDataPojo,
            ebookId: String,
            completedCount: Int,
            result: Map<String, ((Any?) -> Unit)?>
        ) {
            // Only the exact value four triggers the save; lower counts return without effect, and
            // so would any count that jumps past four.
            if (completedCount == 4) {
                // The save is a suspend database write, so it runs on an IO coroutine and this
                // method returns at once; SUCCESS is therefore called off the caller's thread.
                CoroutineScope(Dispatchers.IO).launch {
                    saveEbookSyncData(syncData, ebookId, result)
                }
            }
        }

        /**
         * Syncs history, bookmarks, notes and scribbles one after another
         */
        fun syncEbook(
            syncAllowed: Boolean,
            onSyncStarted: () -> Unit,
            onAllSynced: () -> Unit,
            onError: (Any?) -> Unit,
            onNetworkError: () -> Unit
        ) {

            // Reset before the first step so that it reflects only this run; each step that finds
            // data sets it again.
            ebookSyncInProgress = false

            // The first call carries a wrapper onError that reports the failed step index and then
            // resumes at the next step. The resumed chain gets the plain onError, so after one
            // failure any later failure only reports and the run ends without onAllSynced.
            // Example: bookmarks fail at step 1, onError(1) fires, and the chain restarts at step
            // 2.
            checkAndSyncEbook(
                0,
                { onAllSynced() },
                onNetworkError,
                { onSyncStarted() },
                { failedStep ->
                    onError(failedStep)
                    // Each ERROR branch below passes its Int stepIndex, so failedStep is that
                    // index and the cast holds for errors raised by checkAndSyncEbook.
                    checkAndSyncEbook(
                        (failedStep as Int) + 1, onAllSynced,
                        onNetworkError, onError = onError, syncAllowed = syncAllowed
                    )
                },
                syncAllowed
            )

        }

        /**
         * Runs the step at stepIndex and, through callbacks, every later one. Indexes 0 to 3 are
         * history, bookmarks, notes and scribbles, and any other value, including a negative one,
         * lands in the final branch. Each step either hands control to the next index or ends in
         * onError or onNetworkError. onSyncStarted is passed on only in the call that receives it;
         * the recursive calls use the empty default.
         */
        fun checkAndSyncEbook(
            stepIndex: Int,
            onAllSynced: () -> Unit,
            onNetworkError: () -> Unit,
            onSyncStarted: () -> Unit = {},
            onError: (Any?) -> Unit,
            syncAllowed: Boolean
        ) {

            when (stepIndex) {
                // Step 0, and steps 1 to 3 follow the same shape: the helper's pair says whether
                // data is pending and carries that data. Example: with no history and two stored
                // bookmarks, step 0 goes straight to step 1, which posts both bookmarks and calls
                // step 2 on SUCCESS.
                0 -> isHistorySyncNeeded {
                    if (it.first) {
                        onSyncStarted()
                        ebookSyncInProgress = true
                        val data = it.second

                        // Every outcome clears this step's flag before anything else, so a later
                        // run can post history again; only SUCCESS moves the chain forward.
                        val syncResult: Map<String, (Any?) -> Unit> = mapOf(
                            "SUCCESS" to {
                                historySyncInProgress = false
                                checkAndSyncEbook(
                                    1, onAllSynced,
                                    onNetworkError, onError = onError, syncAllowed = syncAllowed
                                )
                            },
                            "ERROR" to {
                                historySyncInProgress = false
                                onError(stepIndex)
                            },
                            "NETWORK_ERROR" to {
                                historySyncInProgress = false
                                onNetworkError()
                            }
                        )

                        /*
                        * Checking device connectivity
                        * */
                        if (syncAllowed) {
                            /*
                            * Skipping if this sync is already in progress
                            * */
                            if (!historySyncInProgress) {
                                // The flag is set before the launch, so a call that arrives while
                                // the post is running sees it and launches nothing; that run then
                                // gets no callback and stops here.
                                historySyncInProgress = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    syncHistoryData(data, syncResult)
                                }
                            }
                        } else {
                            // When sync is not allowed, the NETWORK_ERROR branch runs at once on
                            // the calling thread, clearing the flag and ending the run.
                            syncResult["NETWORK_ERROR"]?.invoke(null)
                        }

                    } else {
                        // No pending history: the post is skipped and onSyncStarted is not called
                        // for this step.
                        checkAndSyncEbook(
                            1, onAllSynced,
                            onNetworkError, onError = onError, syncAllowed = syncAllowed
                        )
                    }
                }
                // Same pattern as step 0, applied to bookmarks; the data is an untyped list that
                // syncBookmarksData casts.
                1 -> isBookmarkSyncNeeded {
                    if (it.first) {
                        onSyncStarted()
                        ebookSyncInProgress = true
                        val data = it.second

                        val syncResult: Map<String, (Any?) -> Unit> = mapOf(
                            "SUCCESS" to {
                                bookmarkSyncInProgress = false
                                checkAndSyncEbook(
                                    2, onAllSynced,
                                    onNetworkError, onError = onError, syncAllowed = syncAllowed
                                )
                            },
                            "ERROR" to {
                                bookmarkSyncInProgress = false
                                onError(stepIndex)
                            },
                            "NETWORK_ERROR" to {
                                bookmarkSyncInProgress = false
                                onNetworkError()
                            }
                        )

                        /*
                        * Checking device connectivity
                        * */
                        if (syncAllowed) {
                            /*
                            * Skipping if this sync is already in progress
                            * */
                            if (!bookmarkSyncInProgress) {
                                // Same guard as history: set before launch, cleared by whichever
                                // callback the bookmark task invokes.
                                bookmarkSyncInProgress = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    syncBookmarksData(data, syncResult)
                                }
                            }
                        } else {
                            syncResult["NETWORK_ERROR"]?.invoke(null)
                        }

                    } else {
                        checkAndSyncEbook(
                            2, onAllSynced,
                            onNetworkError, onError = onError, syncAllowed = syncAllowed
                        )
                    }
                }
                // Notes step; SUCCESS moves on to scribbles at index 3.
                2 -> isNotesSyncNeeded {
                    if (it.first) {
                        onSyncStarted()
                        ebookSyncInProgress = true
                        val data = it.second

                        val syncResult: Map<String, (Any?) -> Unit> = mapOf(
                            "SUCCESS" to {
                                notesSyncInProgress = false
                                checkAndSyncEbook(
                                    3, onAllSynced,
                                    onNetworkError, onError = onError, syncAllowed = syncAllowed
                                )
                            },
                            "ERROR" to {
                                notesSyncInProgress = false
                                onError(stepIndex)
                            },
                            "NETWORK_ERROR" to {
                                notesSyncInProgress = false
                                onNetworkError()
                            }
                        )

                        /*
                        * Checking device connectivity
                        * */
                        if (syncAllowed) {
                            /*
                            * Skipping if this sync is already in progress
                            * */
                            if (!notesSyncInProgress) {
                                notesSyncInProgress = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    syncNotesData(data, syncResult)
                                }
                            }
                        } else {
                            syncResult["NETWORK_ERROR"]?.invoke(null)
                        }

                    } else {
                        checkAndSyncEbook(
                            3, onAllSynced,
                            onNetworkError, onError = onError, syncAllowed = syncAllowed
                        )
                    }
                }
                // Last data step; SUCCESS and the no-data path both pass index 4, which reaches
                // the final branch.
                3 -> isScribbleSyncNeeded {
                    if (it.first) {
                        onSyncStarted()
                        ebookSyncInProgress = true
                        val data = it.second

                        val syncResult: Map<String, (Any?) -> Unit> = mapOf(
                            "SUCCESS" to {
                                scribbleSyncInProgress = false
                                checkAndSyncEbook(
                                    4, onAllSynced,
                                    onNetworkError, onError = onError, syncAllowed = syncAllowed
                                )
                            },
                            "ERROR" to {
                                scribbleSyncInProgress = false
                                onError(stepIndex)
                            },
                            "NETWORK_ERROR" to {
                                scribbleSyncInProgress = false
                                onNetworkError()
                            }
                        )

                        /*
                        * Checking device connectivity
                        * */
                        if (syncAllowed) {
                            /*
                            * Skipping if this sync is already in progress
                            * */
                            if (!scribbleSyncInProgress) {
                                scribbleSyncInProgress = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    syncScribbleData(data, syncResult)
                                }
                            }
                        } else {
                            syncResult["NETWORK_ERROR"]?.invoke(null)
                        }

                    } else {
                        checkAndSyncEbook(
                            4, onAllSynced,
                            onNetworkError, onError = onError, syncAllowed = syncAllowed
                        )
                    }
                }
                else -> {

                    // Clears the four step flags so the next run finds every step free.
                    bookmarkSyncInProgress = false
                    notesSyncInProgress = false
                    scribbleSyncInProgress = false
                    historySyncInProgress = false

                    // Called whether or not any data was posted, so a run with nothing pending
                    // ends here straight away.
                    onAllSynced()

                }
            }

        }

        /**
         * checkAndSyncEbook from stepIndex on, for the step handler: a failed step or a network
         * error ends the run through onFailure; onProgress is reported by the handler itself.
         */
        fun checkAndSyncEbookFrom(
            stepIndex: Int,
            onSuccess: () -> Unit,
            onProgress: (Int) -> Unit,
            onFailure: () -> Unit,
            forceSync: Boolean
        ) = checkAndSyncEbook(
            stepIndex, onSuccess, onFailure, onError = { onFailure() }, syncAllowed = forceSync
        )

        /**
         * Calls isConnected once before any work. When it returns false, NETWORK_ERROR receives
         * null and nothing is launched; otherwise the request runs on an IO coroutine and every
         * result callback fires from there.
         */
        fun getAndSaveEbookSyncData(
            ebookId: String,
            timestamp: String,
            isConnected: () -> Boolean,
            result: Map<String, (Any?) -> Unit>
        ) {
            if (isConnected()) {
                CoroutineScope(Dispatchers.IO).launch {
                    requestEbookSyncData(ebookId, timestamp, result)
                }
            } else {
                result["NETWORK_ERROR"]?.invoke(null)
            }
        }

        /** Fetches the book's offline sync data and clears its four local tables for it. */
        private suspend fun requestEbookSyncData(
            ebookId: String,
            timestamp: String,
            result: Map<String, (Any?) -> Unit>
        ) {
            // On success the payload goes to SaveEbookSyncInDatabaseTask with a fresh Ref.IntRef
            // counter that starts at zero; on error only the message is passed to ERROR.
            when (val response = EbookModel().getEbookOfflineData(ebookId, timestamp, "")) {
                is Result.Success -> SaveEbookSyncInDatabaseTask(response.data, ebookId, Ref.IntRef(), result).run()
                is Result.Error -> result["ERROR"]?.invoke(response.error.message)
            }
        }

        /** Stores the sync data for the book and hands it to SUCCESS. */
        private suspend fun saveEbookSyncData(
            syncData: EbookSyncDataPojo,
            ebookId: String,
            result: Map<String, ((Any?) -> Unit)?>
        ) {
            // Stamping the book id onto the record before the insert ties the stored row to this
            // book. If getQuery returns null the insert is skipped, yet SUCCESS still receives the
            // record.
            syncData.id = ebookId
            DatabaseHelper.getQuery(EbookSyncDataPojo::class)?.insertForResult(syncData, false)
            result["SUCCESS"]?.invoke(syncData)
        }

        fun getCurrentTimestamp(): String {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // The output uses the device's default time zone, 24-hour time, a literal T separator
            // and whole seconds, with no zone offset.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return sdf.format(Calendar.getInstance().time)
        }

        /**
         * True while any of the four step posts is running; ebookSyncInProgress is not consulted.
         */
        fun isAnySyncInProgress(): Boolean =
            historySyncInProgress || bookmarkSyncInProgress || notesSyncInProgress || scribbleSyncInProgress

        /**
         * A read failure is reported as nothing pending, so step 0 is skipped and the run goes on
         * instead of ending.
         */
        private fun isHistorySyncNeeded(callback: (Pair<Boolean, List<EbookHistoryPojo>>) -> Unit) {
            EbookOfflineHistorySyncUtil.getAllHistory(
                { history -> callback(Pair(history.isNotEmpty(), history)) },
                { callback(Pair(false, emptyList())) }
            )
        }

        /**
         * Sends the stored bookmark posts to the server through SyncBookmarksDataTask; the
         * callbacks get its outcome.
         */
        @Suppress("UNCHECKED_CAST")
        private suspend fun syncBookmarksData(bookmarks: List<*>, callbacks: Map<String, ((Any?) -> Unit)?>) =
            SyncBookmarksDataTask(
                bookmarks as List<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo>?,
                callbacks
            ).run()

        /**
         * Bookmarks arrive as a list whose element type is unknown; the empty fallback uses the
         * same list type.
         */
        private fun isBookmarkSyncNeeded(callback: (Pair<Boolean, List<*>>) -> Unit) {
            EbookOfflineBookmarkSyncUtil.getEbookBookmarkPostData(
                { bookmarks -> callback(Pair(bookmarks.isNotEmpty(), bookmarks)) },
                { callback(Pair(false, emptyList<Any?>())) }
            )
        }

        /**
         * An empty result and a read failure both give false, so the notes step is skipped.
         */
        private fun isNotesSyncNeeded(callback: (Pair<Boolean, List<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo>>) -> Unit) {
            EbookOfflineNoteSyncUtil.getEbookNotesPostData(
                { notes -> callback(Pair(notes.isNotEmpty(), notes)) },
                { callback(Pair(false, emptyList())) }
            )
        }

        /**
         * Same contract for scribbles: an empty list or a read failure moves the chain on to the
         * final branch.
         */
        private fun isScribbleSyncNeeded(callback: (Pair<Boolean, List<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo>>) -> Unit) {
            EbookOfflineScribbleSyncUtil.getEbookScribblePostData(
                { scribbles -> callback(Pair(scribbles.isNotEmpty(), scribbles)) },
                { callback(Pair(false, emptyList())) }
            )
        }

    }

}
