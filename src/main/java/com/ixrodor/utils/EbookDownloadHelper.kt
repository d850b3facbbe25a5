/*
 * Polls one ebook's download on a background coroutine and turns what it finds into UI status
 * callbacks. startEbookDownloadingTimer loops every 300 ms while the caller's downloadProcessTimer
 * job is live. Each pass reads progress from EBookResourceDownloadHelper and the stored download
 * lists, then pushes it into a Compose MutableState and calls setStatus, updateUI or
 * resetDownload. A reported error or lost connectivity goes through deleteOngoingDownload, whose
 * callback returns the status to INITIAL via setStatusToInitial. The loop ends either by returning
 * or through cancelDownloadTimer on that same timer job.
 */
package com.ixrodor.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.compose.runtime.MutableState
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.ivy.utils.isValidProgress
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs on the main dispatcher so callers on IO threads can use it, and sets INITIAL before
 * clearing the deleting flag.
 */
fun setStatusToInitial(
    setStatus: (EbookDownloaderState) -> Unit,
    setIsDeleting: (Boolean) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        setStatus(EbookDownloaderState.INITIAL)
        setIsDeleting(false)
    }
}

fun startEbookDownloadingTimer(
    context: Context,
    ebookId: String?,
    downloadId: Int?,
    downloadProgress: MutableState<Int>,
    isDownloadInactive: Boolean,
    setIsDeleting: (Boolean) -> Unit,
    setStatus: (EbookDownloaderState) -> Unit,
    downloadProcessTimer: Job?,
    updateUI: () -> Unit,
    bookDetailData: (EbookDetailPojo) -> Unit,
    resetDownload: () -> Unit
): Job {
    // The scope is created here and not bound to any lifecycle, so the loop stops only through the
    // returned job or the checks inside it.
    return CoroutineScope(Dispatchers.IO).launch {
        while (isActive) {
            // Checked at the top of every pass, so when cancelDownloadTimer cancels
            // downloadProcessTimer later in a pass, the loop exits on the next iteration rather
            // than at once.
            if (ebookId == null || !ebookId.isNotEmpty() || downloadProcessTimer == null || downloadProcessTimer.isCancelled) {
                return@launch
            }
            delay(300)
            if (NetworkUtil.isNetworkAvailable(context)) {
                // This entry is the last match in the ebook download list, and it is used both by
                // the completion check further down and as the download id when marking
                // DOWNLOADED.
                val pojo =
                    getEbookDownloadList()?.lastOrNull { item -> item.ebookId == ebookId }
                // Without notification permission the progress block is skipped, and only the
                // completion check below runs.
                if (isDownloadAllowed(context)) {
                    val id = EBookResourceDownloadHelper.getDownloadId(ebookId)
                    // Show the downloading state while the progress is being polled
                    setStatus(EbookDownloaderState.DOWNLOADING)

                    // A non-null error deletes the ongoing download and resets the status, while a
                    // null error leaves the pass unchanged.
                    EbookOverallDownloadHelper.consumeDownloadError(
                        context,
                        ebookId
                    ) { errorMsg ->
                        errorMsg?.let {
                            EbookOverallDownloadHelper.deleteOngoingDownload(
                                context,
                                notificationId = EbookOverallDownloadHelper.notificationId,
                                ebookId = ebookId,
                                ebookDownloadLogId = downloadId,
                                onDownloadDeleted = {
                                    setStatusToInitial(
                                        setStatus,
                                        setIsDeleting
                                    )
                                },
                                errorMessage = it
                            )
                        }
                    }
                    // Falls back to the stored download data when there is no usable progress or
                    // no notification. A stored entry that is at 100, marked DOWNLOADED or still
                    // active refreshes the UI, and any other stored entry stops the service and
                    // resets. The loop returns in every case, including when nothing is stored.
                    if (!isValidProgress(id) || EbookOverallDownloadHelper.notificationId == 0) {
                        val pojo =
                            getDownloadDataList()?.firstOrNull { item -> item.ebookId == ebookId }
                        if (pojo != null) {
                            if (pojo.currentDownloadPercentage == 100 || pojo.downloadStatus == "DOWNLOADED" || EbookOverallDownloadHelper.downloadActive) {
                                updateUI()
                            } else {
                                EbookOverallDownloadHelper.stopDownloadService(context)
                                resetDownload()
                            }
                        }
                        return@launch
                    }
                    // Progress only moves upward: a stored value of 40 followed by a reading of 35
                    // keeps 40.
                    id!!.let { p ->
                        if (p > downloadProgress.value) downloadProgress.value = p
                        // A reading of 0 also counts as finished when the stored status is already
                        // DOWNLOADED.
                        if (p == 100 || (p == 0 && getDownloadStatus(ebookId) == EbookDownloaderState.DOWNLOADED)) {
                            updateUI()
                            cancelDownloadTimer(downloadProcessTimer)
                            updateDownloadStatus(
                                ebookId,
                                newStatus = EbookDownloaderState.DOWNLOADED,
                                id = pojo?.downloadId,
                                progress = 100,
                                isDelete = false
                            )
                        }
                    }
                }
                // Second completion check: the listed entry reached 100, or it is empty while the
                // timer is still active.
                if (pojo?.currentDownloadPercentage == 100 || (pojo.isPojoEmpty() && downloadProcessTimer.isActive)) {
                    val isDownloadInfoInSharePref = getDownloadDataList()?.firstOrNull {
                        it.ebookId == ebookId
                    }?.isNotEmpty() == true

                    // Shows DOWNLOADED only when stored info exists and the download is not
                    // inactive. An inactive download resets instead, and when neither holds the
                    // timer is just cancelled.
                    if (isDownloadInfoInSharePref && !isDownloadInactive) {
                        updateUI()
                        CoroutineScope(Dispatchers.Main).launch {
                            setStatus(EbookDownloaderState.DOWNLOADED)
                        }
                    } else if (isDownloadInactive) {
                        setStatusToInitial(setStatus, setIsDeleting)
                    }
                    cancelDownloadTimer(downloadProcessTimer)
                }
            } else {
                // Offline branch: deletes the ongoing download with the no-internet message,
                // resets the status through the callback and stops polling.
                EbookOverallDownloadHelper.deleteOngoingDownload(
                    context,
                    notificationId = EbookOverallDownloadHelper.notificationId,
                    ebookId = ebookId,
                    ebookDownloadLogId = downloadId,
                    onDownloadDeleted = {
                        setStatusToInitial(
                            setStatus,
                            setIsDeleting
                        )
                    },
                    errorMessage = getStringForLocale(
                        context,
                        R.string.noInternetToDownloadEbook,
                        null
                    )
                )
                cancelDownloadTimer(downloadProcessTimer)
            }
        }
    }
}

/**
 * Cancels only the given job, and a null job is ignored.
 */
fun cancelDownloadTimer(downloadProcessTimer: Job?) {
    downloadProcessTimer?.cancel()
}


/**
 * The permission check of the polling loop: the download reports its progress through
 * notifications, so it counts as allowed once POST_NOTIFICATIONS is granted.
 */
fun isDownloadAllowed(context: Context) = ContextCompat.checkSelfPermission(
    context,
    Manifest.permission.POST_NOTIFICATIONS
) == PackageManager.PERMISSION_GRANTED
