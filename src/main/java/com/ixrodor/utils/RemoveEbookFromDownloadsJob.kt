/*
 * Removes a downloaded ebook, first from the server download log when online, then from local
 * storage. run is a suspend function: online it awaits deleteDownloadLog, and on Success or Error
 * it hands local cleanup to removeEbookDownloadDataFromDatabase. That cleanup gets one of two
 * finishers, each marking the download FAILED and calling onDone.
 */
package com.ixrodor.utils

import android.app.NotificationManager
import android.content.Context
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import kotlinx.coroutines.CoroutineScope

class RemoveEbookFromDownloadsJob(
    private val isOnline: Boolean,
    private val id: String,
    private val versionId: Int?,
    private val deviceId: String?,
    private val context: Context?,
    private val scope: CoroutineScope,
    private val onError: (String?) -> Unit,
    private val onDone: () -> Unit,
    private val notificationId: Int
) {
    suspend fun run() {
        // Finisher for the offline and server-error paths that also cancels the download
        // notification; the cancel is skipped if context is null or the service is not a
        // NotificationManager.
        val cancelAndUpdate = {
            (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
                notificationId
            )
            updateEbookDownloadState(
                id,
                EbookDownloaderState.FAILED,
                null,
                0,
                true
            )
            onDone()
        }

        // Used after the server log was removed; the notification is left as it is
        val updateAndFinish = {
            updateEbookDownloadState(
                id,
                EbookDownloaderState.FAILED,
                null,
                0,
                true
            )
            onDone()
        }

        val removeEbookDownloadDataFromDatabase1 =
            {
                removeEbookDownloadDataFromDatabase(
                    getEbookDirectory(
                        context,
                        id
                    ), id, cancelAndUpdate, onError, scope
                )
            }

        // Offline, the server log is left alone and the local data is removed at once.
        if (!isOnline) {
            removeEbookDownloadDataFromDatabase1()
            return
        }
        val model = EbookModel()
        // A null versionId is sent as the text "null"; with a null or empty deviceId, context must
        // be non-null or this throws.
        val result = model.deleteDownloadLog(
            id,
            versionId.toString(),
            if (deviceId.isNullOrEmpty()) DeviceUtil.getAndroidId(context!!) else deviceId

        )

        when (result) {
            is Result.Success -> {
                removeEbookDownloadDataFromDatabase(
                    getEbookDirectory(context, id), id, updateAndFinish, onError, scope
                )
            }
            is Result.Error -> {
                // The server error is reported at once and local data is still removed; later
                // local errors go to RemoveEbookFromDownloadsErrorHandler, not onError.
                onError(result.error.message)
                removeEbookDownloadDataFromDatabase(
                    getEbookDirectory(context, id), id, cancelAndUpdate, RemoveEbookFromDownloadsErrorHandler, scope
                )
            }
            else -> {

            }
        }

    }
}
