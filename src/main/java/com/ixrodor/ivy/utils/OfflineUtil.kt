/*
 * Keeps quiz answers and player events in the local Realm store and later uploads the finished
 * answers. syncSavedAnswers reads completed answer records through getCompletedAnswers, starts one
 * upload per video not already in syncingVideoIds, and waits for all of them. Each upload,
 * postAnswers, picks a token, sends the answers, marks the video in submittedAnswers and deletes
 * its record on success, or asks the caller for a fresh token when the server reports an expired
 * one. The companion state is shared by every caller. updateSignal reports the offline folder size
 * through signal, and saveIvyEventInDatabase stores an event under a video id.
 */
package com.ixrodor.ivy.utils

import android.content.Context
import android.util.Log
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.ivy.api.DBCallback
import com.ixrodor.ivy.api.DBError
import com.ixrodor.ivy.api.DBResult
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.api.RealmStringArray
import com.ixrodor.ivy.api.Result
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.ivyQuiz.IvyQuizModel
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerDataPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import com.ixrodor.ivy.ivyQuiz.normalizeToken
import com.ixrodor.ivy.signal.Signal
import io.realm.kotlin.ext.copyFromRealm
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used only through its companion object; instances hold no state.
 */
class OfflineUtil {

    companion object {

        /**
         * Video ids with an upload in flight; an id is added before its upload starts and removed
         * in a finally block, so a failed upload does not block a later retry.
         */
        val syncingVideoIds = arrayListOf<String?>()
        /**
         * Video id as text mapped to true once the server accepted its answers; a null id is
         * stored under the string "null", and entries are never removed here.
         */
        val submittedAnswers = linkedMapOf<String, Boolean>()

        /**
         * True only while syncSavedAnswers is awaiting its uploads; a call made during that time
         * does nothing.
         */
        var isSyncing = false
        /**
         * Receives the value from updateSignal: the offline folder size, or 0.
         */
        var signal = Signal<Long>()

        /**
         * callback takes a video id and returns a new token; it is only used by postAnswers for
         * the expired-token case.
         */
        suspend fun syncSavedAnswers(activity: DashboardActivity, callback: suspend (String) -> String) {
            val deferredJobs = mutableListOf<Deferred<Unit>>()
            // Uploads run on the main dispatcher under this new Job rather than under the caller's
            // job.
            val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

            // Skips everything when there are no completed answers or another sync is still
            // awaiting.
            if (isNotNullOrEmpty(getCompletedAnswers()) && !isSyncing) {
                for (dummyAnswerData in getCompletedAnswers().toList()) {
                    if (isNotNullOrEmpty(dummyAnswerData)) {
                        // Example: with records for videos A and B, where B is still uploading
                        // from an earlier call, only A gets a new upload here.
                        if (!syncingVideoIds.contains(dummyAnswerData.videoId)) {
                            // Read now: a sent record is deleted, and the deleted object can't be read.
                            val videoId = dummyAnswerData.videoId
                            syncingVideoIds.add(videoId)
                            val deferredJob = coroutineScope.async {
                                try {
                                    postAnswers(
                                        activity,
                                        dummyAnswerData,
                                        callback
                                    )
                                } finally {
                                    syncingVideoIds.remove(videoId)
                                }
                            }
                            deferredJobs.add(deferredJob)
                        }
                    }
                }
                // No new sync starts until the queued uploads have been awaited
                isSyncing = true
                deferredJobs.awaitAll()
                isSyncing = false
            }
        }

        private suspend fun postAnswers(
            context: Context,
            answerData: IvyAnswerDataPojo,
            callback: suspend (String) -> String
        ) {
            val model = IvyQuizModel()
            // Without a network nothing is sent and the record stays in the store for the next
            // sync.
            if (NetworkUtil.isNetworkAvailable(context)) {
                val token = normalizeToken(answerData.embeddedToken)
                val mediaId = answerData.videoId
                // The token stored with the answers wins; when it normalises to null or empty, the
                // token saved in preferences for this video id is used. Example: an empty
                // embeddedToken plus a saved entry for the video sends the saved token.
                val answerToken = if (token.isNullOrEmpty()) {
                    val map = PreferenceUtil.getVideoToken(context)
                    normalizeToken(map[mediaId])
                } else {
                    token
                }
                // copyFromRealm turns the managed answers into plain objects for the request; a
                // null answer list sends an empty list.
                when (val result = model.saveAnswers(answerToken, answerData.answers?.copyFromRealm() ?: emptyList())) {
                    is Result.Success<*> -> {
                        submittedAnswers[mediaId.toString()] = true
                        UserInterfaceUtil.showToast(
                            context,
                            "Your Answer Has Been Successfully Submitted.",
                            true
                        )
                        // Deletes the sent record for this video in its own new scope; a failed
                        // delete is only logged.
                        DatabaseHelper.openRealm(
                            IvyAnswerDataPojo::class,
                            setOf(
                                IvyAnswerPojo::class
                            )).removeAnswersForVideo(answerData.videoId,
                            object : DBCallback {
                                override fun onCreate() { }

                                override fun onBeginTransaction() { }

                                override fun onSuccess() { }

                                override fun onCancelled(error: DBError) {
                                    Log.e("getVideoData :: cacnelled", error.toString())
                                }

                            }, CoroutineScope(Job()))
                    }
                    is Result.Error -> {
                        val error = result.error
                        // Only a 401 whose message contains both "token" and "expired" triggers a
                        // refresh; any other error leaves the record for a later sync with no
                        // retry now.
                        if (isNotNull(error) && error.code == 401 && isNotNullOrEmpty(error.message)) {
                            val errorMessage = error.message!!
                            if (
                                errorMessage.contains("token")
                                && errorMessage.contains("expired")
                            ) {
                                if (isNotNullOrEmpty(mediaId)) {
                                    // The new token replaces this video's entry in the saved token
                                    // map, so a later sync picks it up through the preference
                                    // lookup above, which runs only when the embedded token is
                                    // empty.
                                    val token = callback(mediaId!!)
                                    val map = PreferenceUtil.getVideoToken(context)
                                    map[mediaId] = token
                                    PreferenceUtil.saveDownloadedList(context, map)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns the records with isCompleted set; an empty store gives an empty list, and the
         * log shows only the first record's video id.
         */
        fun getCompletedAnswers(): List<IvyAnswerDataPojo> {
            val databaseDeferred = DatabaseHelper.openRealm(
                IvyAnswerDataPojo::class,
                setOf(
                    IvyAnswerPojo::class
                ))

            val results = databaseDeferred.findAll()
            if (results.isNotEmpty()) {
                Log.d("findAll :: results", (results.first() as IvyAnswerDataPojo).videoId.toString())
            }
            return if (results.isEmpty()) {
                emptyList()
            } else {
                results.filter {
                    it.isCompleted
                }
            }
        }

        /**
         * Emits the size of the ivy folder under filesDir when a downloaded list exists; a null
         * context, an empty list or an exception while measuring gives 0.
         */
        fun updateSignal(context: Context?) {
            val offlineSize = 0L
            if (isNotNull(context)) {
                if (isNotNullOrEmpty(PreferenceUtil.getDownloadedList(context!!))) {
                    try {
                        val root = File(context.filesDir, "ivy")
                        signal.emit(FileUtil.getFolderSize(root))
                        return
                    } catch (e: Exception) {
                        // Falls through and reports zero
                    }
                }
            }
            signal.emit(offlineSize)
        }

        /**
         * Saving is launched on the IO dispatcher and this returns at once; the success and
         * failure handlers below do nothing.
         */
        fun saveIvyEventInDatabase(ivyEventPojo: IVYEventPojo, videoId: String) {
            val onSuccess = {

            }
            val onFailure = { errorString: String ->

            }
            // The event keeps a videoId it already has and only takes the argument when its own is
            // null or empty.
            if (ivyEventPojo.videoId.isNullOrEmpty()) {
                ivyEventPojo.videoId = videoId
            }
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.IO) {
                    val databaseDeferred = DatabaseHelper.openRealm(
                        IVYEventPojo::class,
                        setOf(
                            com.ixrodor.ivy.helper.Annotation::class,
                            com.ixrodor.ivy.helper.ControlBars::class,
                            com.ixrodor.ivy.helper.TimeLine::class,
                            com.ixrodor.ivy.helper.Dimension::class,
                            com.ixrodor.ivy.helper.Item::class,
                            com.ixrodor.ivy.helper.Position::class,
                            com.ixrodor.ivy.helper.Option::class,
                            com.ixrodor.ivy.helper.Action::class,
                            com.ixrodor.ivy.helper.CreatedAnnotations::class,
                            RealmStringArray::class)
                    )

                    // The key value passed is the videoId argument, even when the event already
                    // carried a different videoId of its own.
                    databaseDeferred.insertOrUpdate(
                        ivyEventPojo,
                        "videoId",
                        videoId,
                        object : DBResult<Void> {
                            override fun onSuccess(data: Void?) {
                                onSuccess()
                            }

                            override fun onError(data: String) {
                                onFailure(data)
                            }

                        }, false
                    )
                }
            }
        }
    }
}
