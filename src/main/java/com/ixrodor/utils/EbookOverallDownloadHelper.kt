/*
 * Holds shared state and helpers for the overall ebook download. These post and update a progress
 * notification, store a download error in preferences and consume it later, tear down an ongoing
 * download, start web view caching, and clear an update flag in the download log. The companion
 * fields are process-wide mutable state. lastProgress keeps progress from going backwards, and
 * webViewCached is set by CacheWebViewForOfflineListener. deleteOngoingDownload writes the error
 * that consumeDownloadError later reads back for the matching ebook id.
 */
package com.ixrodor.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.nepal.R
import com.ixrodor.services.EbookOverallDownloadService
import io.realm.kotlin.ext.copyFromRealm

class EbookOverallDownloadHelper {
    companion object {
        /**
         * showDownloadNotification posts under this id, while updateDownloadProgress and
         * deleteOngoingDownload take their own id parameter.
         */
        var notificationId: Int = 0
        var downloadActive = false
        /**
         * In this file only updateDownloadProgress writes this field, and only with a value at
         * least as high as the current one.
         */
        var lastProgress: Int = 0
        /**
         * Once it is true, later cache reports no longer run onCacheReady.
         */
        var webViewCached: Boolean = false

        fun showDownloadNotification(
            context: Context,
            notificationBody: String?,
            showNotification: Boolean = true
        ): NotificationCompat.Builder {
            val channelId = "EBOOK"
            createNotificationChannel(context, channelId)
            val notificationManager = NotificationManagerCompat.from(context)

            val downloading = context.getStringForLocale(R.string.downloading)
            // With body X, the title is "<downloading> X" and the body is "<downloading> X
            // <resources>"; a null notificationBody is interpolated as the text "null".
            val body = "$downloading $notificationBody ${context.getStringForLocale(R.string.resources)}"

            val notification = createNotificationBuilder(
                context,
                "$downloading $notificationBody",
                body,
                channelId,
                R.drawable.ic_download,
                true
            )
            // An ongoing notification cannot be swiped away while the download runs.
            notification.setOngoing(true)
            // The builder is returned even when it is not posted, so callers can pass it on to
            // updateDownloadProgress.
            if (showNotification && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(notificationId, notification.build()
                )
            }
            return notification
        }

        /**
         * Calls onErrorConsumed(null) when nothing is stored. If the entry belongs to another
         * ebook, it returns without calling back and keeps the entry. For example, stored
         * "42,-,Timeout" with key "42" removes the entry and passes "Timeout".
         */
        fun consumeDownloadError(context: Context, key: String, onErrorConsumed: (String?) -> Unit) {
            // Stored as "<eBookId>,-,<error>"
            val data = PreferenceUtil.getString(context, "EBOOK_ERROR")
            val error = if(data.isNotEmptyString()) {
                val parts = data.split(",-,")
                if (parts[0] != key) {
                    return
                }
                PreferenceUtil.remove(context, "EBOOK_ERROR")
                parts[1]
            } else {
                null
            }

            onErrorConsumed(error)
        }

        fun deleteOngoingDownload(
            context: Context,
            notificationId: Int?,
            ebookId: String?,
            ebookDownloadLogId: Int?,
            onDownloadDeleted:() -> Unit = {},
            errorMessage: String? = null
        ) {
            // The error is saved before teardown so that consumeDownloadError can report it for
            // this ebook later.
            errorMessage?.let { PreferenceUtil.putString(context, "EBOOK_ERROR", "$ebookId,-,$it") }
            downloadProgress = 0
            // stopDownloadService already cancels all notifications, so the next call cancels them
            // again.
            stopDownloadService(context)
            cancelAllNotifications(context)
            // With a null notificationId no removal happens and onDownloadDeleted is never called.
            notificationId?.let {
                // All three outcomes mark the ebook FAILED at 0% and then call onDownloadDeleted,
                // so the caller is told in every case.
                EbookDownloaderUtil.removeDownloadingEbook(context,
                    ebookId.orEmpty(),
                    ebookDownloadLogId,
                    notificationId,
                    onDownloadRemoved = {
                        updateEbookDownloadState(eBookId = ebookId, state = EbookDownloaderState.FAILED, ebookDownloadPercentage = 0, isBackPressed = true)
                        onDownloadDeleted()
                    },
                    onError = {
                        updateEbookDownloadState(eBookId = ebookId, state = EbookDownloaderState.FAILED, ebookDownloadPercentage = 0, isBackPressed = true)
                        onDownloadDeleted()
                    },
                    onNetworkError = {
                        updateEbookDownloadState(eBookId = ebookId, state = EbookDownloaderState.FAILED, ebookDownloadPercentage = 0, isBackPressed = true)
                        onDownloadDeleted()
                    },
                    ebookVersion = errorMessage
                )
            }
        }

        /**
         * Reads the ebook web file and hands it to whichever dashboard is active, so its web view
         * caches the content. onCacheReady runs once, when the web view reports it is cached.
         */
        fun cacheWebViewForOffline(
            context: Context,
            activity: DashboardActivity?,
            teacherActivity: TeacherDashboardActivity?,
            onCacheReady: () -> Unit
        ) {
            WebTextReader.readFileFromWebDefault(
                context,
                CacheWebViewForOfflineListener(activity, teacherActivity, onCacheReady)
            )
        }

        fun cancelAllNotifications(context: Context) {
            // Cancel all notifications
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This removes every notification the app has posted, not only the download one.
            notificationManager.cancelAll()
        }

        fun stopDownloadService(context: Context) {
            context.stopService(Intent(context, EbookOverallDownloadService::class.java))
            cancelAllNotifications(context)
        }

        fun updateDownloadProgress(
            context: Context,
            notificationId: Int,
            notification: NotificationCompat.Builder,
            eBookId: String?,
            progress: Int
        ) {
            // Lower values are ignored; with lastProgress 40, a progress of 35 is dropped and 40
            // is applied.
            if (progress >= lastProgress) {
                // If there are no downloads or no matching ebook, the status is null and the
                // update goes ahead.
                val downloadStatus = getEbookDownloads()?.firstOrNull { it.ebookId == eBookId }
                    ?.downloadStatus
                // An ebook already marked DOWNLOADED is not moved back to DOWNLOADING by a late
                // progress report.
                if (downloadStatus != "DOWNLOADED") {
                    updateEbookStatus(
                        eBookId,
                        EbookDownloaderState.DOWNLOADING,
                        notificationId,
                        progress,
                        false,
                        true
                    )
                    lastProgress = progress
                    val notificationManager = NotificationManagerCompat.from(context)
                    // Sets a determinate bar out of 100, so progress is read as a percentage.
                    notification.setProgress(100, progress, false)
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        notificationManager.notify(
                            notificationId,
                            notification.build()
                        )
                    }
                }
            }
        }

        /**
         * Does nothing if no log exists for eBookId; otherwise it works on an unmanaged copy so
         * the flag can be changed outside a write transaction.
         */
        suspend fun updateDownloadLog(eBookId: String) {
            val downloadLog = DatabaseHelper.queryByClass(EbookDownloadLogPojo::class)?.findWhereString(
                "eBookId", eBookId)?.firstOrNull()
            downloadLog?.let {
                it.copyFromRealm().apply {
                    this.updateAvailable = false
                }
                    .apply {
                        // The changed copy is written back through insertOnlyOne, keyed on eBookId
                        // with deleteAll set.
                        DatabaseHelper.queryByClass(EbookDownloadLogPojo::class)?.insertOnlyOne(
                            obj = this,
                            deleteAll = true,
                            field = "eBookId",
                            value = eBookId
                        )
                    }
            }
        }
    }
}
