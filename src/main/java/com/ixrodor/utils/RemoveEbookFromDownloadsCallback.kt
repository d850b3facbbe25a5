/*
 * Acts as a function over a list of download logs that either reports a device conflict or starts
 * removing the ebook from downloads. When logs are given, the entry for this device's Android id
 * must exist and be an empty log; otherwise a title and description go to onDeviceConflict and
 * nothing is removed. Once past that check, it may drop the local download log, then launches
 * removeEbookFromDownloadsStep in the given scope with the error and success callbacks.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoveEbookFromDownloadsCallback(
    private val removeLocalLog: Boolean,
    private val ebookId: String,
    private val scope: CoroutineScope,
    private val onDeviceConflict: (Pair<String, String>) -> Unit,
    private val context: Context,
    private val deviceName: String,
    private val deleteRemote: Boolean,
    private val subjectId: Int?,
    private val ebookTitle: String,
    private val onError: (String?) -> Unit,
    private val onSuccess: () -> Unit,
    private val requestCode: Int
) : (List<EbookDownloadLogPojo>) -> Unit {
    override fun invoke(localLogs: List<EbookDownloadLogPojo>) {
        // An empty list skips the device check and goes straight to removal.
        if (localLogs.isNotEmpty()) {
            // Deleting is only allowed from the device that holds the (empty) download log
            if (localLogs.firstOrNull { it.deviceId == DeviceUtil.getAndroidId(context) }
                    ?.isEmptyLog() != true) {
                val title: String = context.getStringForLocale(R.string.ebookDeletePrimaryDeviceTitle, null)
                // The description combines deviceName with the device name of the last log entry,
                // which is null if that entry has none.
                val description: String = context.getStringWithArgs(
                    R.string.ebookDeletePrimaryDevice,
                    deviceName,
                    localLogs.lastOrNull()?.deviceName
                )
                onDeviceConflict(Pair(title, description))
                return
            }
        }

        if (removeLocalLog) {
            // Both callbacks are empty, so the outcome of the local removal never affects the step
            // launched below.
            EbookViewingUtil.removeLocalDownloadLog(
                ebookId, {}, {}
            )
        }

        // The removal runs in a coroutine, so invoke returns before it finishes and results arrive
        // only through onError or onSuccess.
        scope.launch {
            removeEbookFromDownloadsStep(
                deleteRemote,
                ebookId,
                subjectId,
                ebookTitle,
                context,
                scope,
                onError,
                onSuccess,
                requestCode
            )
        }
    }
}
