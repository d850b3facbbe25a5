/*
 * Draws the download button of an Ivy video and routes its taps by download state. The state comes
 * from the view model's uiState once it has one, otherwise from IvyDownloadUtil, and progress
 * follows the same choice. A tap on a completed video opens a delete confirmation dialog, and on a
 * running, queued or paused one it toggles pause. On a failed one it restarts the download;
 * otherwise it fetches a URL, wires a cancel signal and starts the download. The dialog at the end
 * is shown while the view model's showDeleteConfirmationDialog flag is set.
 */
package com.ixrodor.ivy.components.downloadButton

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.components.MstDownloadDialog
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.signal.Signal as IvySignal
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

/**
 * The download button of an Ivy video. Its callers pass different sets of arguments, so every
 * argument other than the view model and the ids has a default.
 */
@Composable
fun IvyDownloadButton(
    context: Context?,
    viewModel: IvyDownloadViewModel,
    videoId: String = "",
    videoTitle: String = "",
    downloadId: String = videoId,
    size: Float = 40.0f,
    showLabel: Boolean = false,
    enabled: Boolean = true,
    label: String = "",
    downloadPercentage: Float = 0.0f,
    showDownloadPause: Boolean = false,
    isNetworkAvailable: Boolean = true,
    networkAvailable: Boolean = isNetworkAvailable,
    getEmbedToken: (suspend () -> String?)? = null,
    onGetToken: (suspend () -> String?)? = getEmbedToken,
    downloadSignal: ((IvySignal<Any?>) -> Unit)? = null,
    onPausePressed: ((IvySignal<Any?>) -> Unit)? = null,
    onVideoSignal: ((IvySignal<Any?>) -> Unit)? = null,
    onVideoIdSelected: ((String) -> Unit)? = null,
    offlineVideoSelected: (() -> Unit)? = null,
    onDownloadComplete: (() -> Unit)? = null,
    onDownloadFailed: ((String) -> Unit)? = null,
    onDeleteSuccess: ((String) -> Unit)? = null,
    getDeleteIvyVideo: ((String) -> Unit)? = null,
    onDelete: ((String) -> Unit)? = getDeleteIvyVideo,
    onClick: ((Throwable?) -> Unit)? = null,
    onStateChange: (suspend (DownloadState) -> String?)? = null,
    onRetry: ((String) -> Unit)? = null,
    onProgress: ((Float) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onNetworkError: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = onDownloadComplete,
    onDismiss: ((Boolean) -> Unit)? = null
) {
    val uiState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // An empty downloadId falls back to videoId, so a caller that passes only videoId gets it as
    // the id.
    val id = downloadId.ifEmpty { videoId }
    // While uiState.state is null, the state comes from IvyDownloadUtil and the progress from
    // downloadPercentage. Once the view model has a state, both come from uiState; e.g. a null
    // state with downloadPercentage 40 shows 40.
    val state = uiState.state ?: IvyDownloadUtil.getDownloadState(id)
    val progress = if (uiState.state == null) downloadPercentage else uiState.progress
    // Called on every recomposition, not only when the progress value changes.
    onProgress?.invoke(progress)
    // Runs on entry and whenever isSuccess changes; onComplete is called only on runs that see
    // true.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess) onComplete?.invoke()
    }

    // QUEUED shares DOWNLOADING's icon, PAUSED and INITIAL both show the download icon, and
    // COMPLETED shows delete because a tap there offers deletion.
    val icon = when (state) {
        DownloadState.DOWNLOADING, DownloadState.QUEUED ->
            if (showDownloadPause) R.drawable.ic_download_pause else R.drawable.ic_downloading
        DownloadState.COMPLETED -> R.drawable.ic_delete
        DownloadState.PAUSED -> R.drawable.ic_download
        DownloadState.FAILED -> R.drawable.ic_retry
        else -> R.drawable.ic_download
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(size.dp)
                .clickable(enabled = enabled) {
                    // Runs before any branch, including the offline one that downloads nothing.
                    onVideoIdSelected?.invoke(id)
                    when (state) {
                        DownloadState.COMPLETED -> {
                            offlineVideoSelected?.invoke()
                            viewModel.setShowDeleteConfirmationDialog(true)
                        }

                        DownloadState.DOWNLOADING, DownloadState.QUEUED, DownloadState.PAUSED -> {
                            // Pause and resume both go through pauseOrResume, and a fresh signal
                            // is handed to both callbacks.
                            IvyDownloadUtil.pauseOrResume(id)
                            val signal = IvySignal<Any?>()
                            onPausePressed?.invoke(signal)
                            downloadSignal?.invoke(signal)
                        }

                        DownloadState.FAILED -> {
                            // Retry informs both callbacks, then starts again with the same id and
                            // title.
                            onRetry?.invoke(id)
                            onDownloadFailed?.invoke(id)
                            viewModel.startDownload(id, videoTitle)
                        }

                        else -> {
                            // Offline: only the network callback and onClick(null) run, and no
                            // download starts.
                            if (!networkAvailable) {
                                onNetworkError?.invoke()
                                onClick?.invoke(null)
                                return@clickable
                            }
                            scope.launch {
                                try {
                                    // The URL is tried in order: onStateChange(state), then
                                    // onGetToken (which defaults to getEmbedToken), then the empty
                                    // string. A null from one falls through to the next.
                                    val url = onStateChange?.invoke(state) ?: onGetToken?.invoke() ?: ""
                                    val signal = IvySignal<Any?>()
                                    // The download dialog sends its progress and, on Cancel, DEFAULT_STATE to this
                                    // signal; the registrar hears that as its cancel (false): the download is removed.
                                    SignalRegistrar(
                                        { cancel -> signal.subscribe { if (it == MstDownloadDialog.DEFAULT_STATE) cancel.emit(false) } },
                                        null, viewModel, id, canRetry = false, onRetry = {}, onCancel = { viewModel.setDeleted(id, false) }
                                    )()
                                    onVideoSignal?.invoke(signal)
                                    downloadSignal?.invoke(signal)
                                    // With a null context nothing is downloaded, yet onClick(null)
                                    // still runs.
                                    context?.let {
                                        // Download failure messages reach onError wrapped in a
                                        // Throwable.
                                        viewModel.download(it, id, url, videoTitle) { message ->
                                            onError?.invoke(Throwable(message))
                                        }
                                    }
                                    onClick?.invoke(null)
                                } catch (e: Exception) {
                                    // An exception from the URL lookups or from starting the
                                    // download goes to both onError and onClick.
                                    onError?.invoke(e)
                                    onClick?.invoke(e)
                                }
                            }
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            if (state == DownloadState.DOWNLOADING) {
                // The ring shows only while DOWNLOADING. progress is a 0 to 100 percentage, so 40
                // fills 0.4 of the ring.
                CircularProgressIndicator(progress = { progress / 100.0f }, modifier = Modifier.size(size.dp))
            }
            Icon(painter = painterResource(id = icon), contentDescription = label)
        }
        if (showLabel) {
            Text(text = label)
        }
    }

    if (uiState.showDeleteConfirmationDialog) {
        // An outside tap and the cross button both clear the dialog flag and report false to
        // onDismiss. The delete button runs onDelete, marks the id deleted in the view model and
        // reports true.
        AlertDialog(
            onDismissRequest = {
                viewModel.setShowDeleteConfirmationDialog(false)
                onCancel?.invoke()
                onDismiss?.invoke(false)
            },
            confirmButton = {
                TextButton(onClick = {
                    onDelete?.invoke(id)
                    viewModel.setDeleted(id, true)
                    onDeleteSuccess?.invoke(id)
                    onDismiss?.invoke(true)
                }) { Icon(painter = painterResource(id = R.drawable.ic_delete), contentDescription = null) }
            },
            dismissButton = {
                TextButton(onClick = {
                    viewModel.setShowDeleteConfirmationDialog(false)
                    onCancel?.invoke()
                    onDismiss?.invoke(false)
                }) { Icon(painter = painterResource(id = R.drawable.ic_cross), contentDescription = null) }
            }
        )
    }
}
