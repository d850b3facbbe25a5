/*
 * Keeps one download button's UI state in a single StateFlow and updates it from download events.
 * download starts the transfer on the injected scope; its Initiate result marks the button as
 * downloading, saves the event record and the id-to-title map, then starts progress collection.
 * Progress is collected on a separate main-dispatcher scope, and progressJob holds the current
 * collector. startDownload resumes an existing download the same way, and setDeleted removes one
 * and returns the button to INITIAL.
 */
package com.ixrodor.ivy.components.downloadButton

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.ivy.IvyApplication
import com.ixrodor.ivy.helper.DownloadResult
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.ivy.utils.PreferenceUtil
import com.ixrodor.ivy.utils.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IvyDownloadViewModel(private val scope: CoroutineScope) : ViewModel() {
    // Scope on the main dispatcher used for progress subscriptions
    private val mainScope: CoroutineScope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val mutableUiState: MutableStateFlow<IvyDownloadButtonUIState> =
        MutableStateFlow(IvyDownloadButtonUIState())
    val uiState: StateFlow<IvyDownloadButtonUIState> = mutableUiState.asStateFlow()

    /**
     * Starts as an empty Job so that the first cancel in subscribeToDownloadProgress has something
     * to cancel.
     */
    var progressJob: Job = Job()

    fun setDeleted(id: String, boolean: Boolean) {
        // The download is removed before the state changes. Only the dialog flag, isDeleted and
        // state are reset; progress and isSuccess keep their old values.
        IvyDownloadUtil.removeDownload(id, true)
        mutableUiState.update {
            it.copy(
                showDeleteConfirmationDialog = false,
                isDeleted = boolean,
                state = DownloadState.INITIAL
            )
        }
    }

    fun startDownload(Id: String, name: String) {
        // Unlike download, this path saves nothing to the database or preferences; it only resumes
        // the download and reattaches progress collection.
        IvyDownloadUtil.resumeDownload(Id, name)
        subscribeToDownloadProgress(Id)
        mutableUiState.update { it.copy(state = DownloadState.DOWNLOADING) }
    }

    fun subscribeToDownloadProgress(videoId: String) {
        // Each call cancels the previous collector and starts a new one on mainScope.
        progressJob.cancel()
        progressJob = mainScope.launch {
            IvyDownloadUtil.subscribeToDownloadProgress(videoId).collect { progress ->
                mutableUiState.update {
                    // Example: 100.0f gives COMPLETED and isSuccess true; 42.5f asks
                    // getDownloadState(videoId) for the state and sets isSuccess false; null keeps
                    // the previous progress. Only an exact 100.0f counts as success.
                    it.copy(
                        state = if (progress == 100.0f) DownloadState.COMPLETED else IvyDownloadUtil.getDownloadState(
                            videoId
                        ),
                        progress = progress ?: it.progress,
                        isSuccess = progress == 100.0f
                    )
                }
            }
        }
    }

    fun setShowDeleteConfirmationDialog(show: Boolean) {
        mutableUiState.update { it.copy(showDeleteConfirmationDialog = show) }
    }

    fun setState(state: DownloadState) {
        mutableUiState.update { it.copy(state = state) }
    }

    fun download(
        context: Context,
        id: String,
        url: String,
        name: String,
        callbackFn: (String?) -> Unit
    ) {
        val videoId = id
        val videoTitle = name
        val videoDownloadUrl = url
        val onError = callbackFn
        // The transfer runs in the constructor's scope, while progress collection runs in
        // mainScope. MutableStateFlow.update retries until its change applies, so updates from
        // both scopes are kept.
        scope.launch {
            IvyDownloadUtil.downloadVideo(
                context,
                videoId,
                videoDownloadUrl,
                videoTitle
            ) { downloadResult ->
                when (downloadResult) {
                    is DownloadResult.Initiate -> {
                        mutableUiState.update {
                            it.copy(
                                state = DownloadState.DOWNLOADING,
                                progress = 0.0f
                            )
                        }

                        // apply sets videoId on the returned data itself, so the saved record
                        // carries this id.
                        val downloadedVideoData = downloadResult.data.apply {
                            this.videoId = videoId
                        }
                        OfflineUtil.saveIvyEventInDatabase(downloadedVideoData, videoId)

                        val videoTokenMap =
                            PreferenceUtil.getVideoToken(IvyApplication.appContext!!).apply {
                                this[videoId] = videoTitle
                            }
                        val preference = PreferenceUtil.getPreferences(IvyApplication.appContext!!)
                        val editor = preference?.edit()
                        // The whole map is stored again as JSON under VIDEO_TOKEN. If there are no
                        // preferences, the null-safe calls skip the write.
                        editor?.putString("VIDEO_TOKEN", videoTokenMap.toJsonString())
                            ?.apply()

                        // Subscribe to progress updates
                        subscribeToDownloadProgress(videoId)
                    }

                    is DownloadResult.Error -> {
                        // On error, the state goes back to INITIAL with zero progress before the
                        // caller gets the error message, which may be null.
                        mutableUiState.update {
                            it.copy(
                                state = DownloadState.INITIAL,
                                progress = 0.0f
                            )
                        }
                        onError(downloadResult.error.message)
                    }
                }
            }
        }
    }
}
