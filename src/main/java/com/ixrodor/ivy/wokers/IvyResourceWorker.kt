/*
 * Runs a WorkManager job that downloads the files listed under the input key "resources" through
 * IvyResourceDownloader into an "Ivy" subfolder named after the "videoId" input. When the download
 * completes or fails, it passes null or the error to the downloader's shared callback and asks the
 * downloader to enqueue its next work. It then cancels notification 33, which is the id
 * getForegroundInfo gives its foreground notification. That notification uses the "IVY_RESOURCES"
 * channel, which is created on every call, and shows fixed wait text with no progress value.
 */
package com.ixrodor.ivy.wokers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.nepal.R

class IvyResourceWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    /**
     * Missing inputs fall back to an empty resource list and an empty folder name. The worker
     * always returns success whatever the download's outcome, so failures reach callers only
     * through IvyResourceDownloader.callback.
     */
    override fun doWork(): Result {
        val videoId = inputData.getString("videoId")
        val resources = inputData.getStringArray("resources")?.toList()
        IvyResourceDownloader.startDownload(
            context = applicationContext,
            resources = resources ?: emptyList(),
            folderName = videoId ?: "",
            subFolder = "Ivy",
            onDownloadStart = {
            },
            onComplete = {
                IvyResourceDownloader.callback.invoke(null)
                IvyResourceDownloader.enqueueWorkIfReady()
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                notificationManager.cancel(33)
            },
            onError = {
                IvyResourceDownloader.callback.invoke(it)
                IvyResourceDownloader.enqueueWorkIfReady()
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                notificationManager.cancel(33)
            }
        )
        return Result.success()
    }

    override fun getForegroundInfo(): ForegroundInfo {
        val progress =
            "Please Wait..."
        val title = "Downloading Additional Resources"

        // No progress value is supplied here; a present one is required to be non-null
        val progressValue: String? = null
        if (isNotEmpty(progressValue)) {
            progressValue!!
        }

        val context = applicationContext
        val channel = NotificationChannel(
            "IVY_RESOURCES",
            "IVY_RESOURCES",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
        val notification: Notification = NotificationCompat.Builder(context, "IVY_RESOURCES")
            .setContentText(progress)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_download_completion)
            .setOnlyAlertOnce(true)
            .build()
        // Id 33 is the same id the completion and error callbacks in doWork cancel, so a finished
        // download removes this notification. If setForegroundAsync throws, the stack trace is
        // printed and the same info is still returned.
        val foregroundInfo = ForegroundInfo(33, notification)
        try {
            setForegroundAsync(foregroundInfo)
        } catch (e: Exception) {
            println(e.printStackTrace())
        }
        return foregroundInfo
    }

}
