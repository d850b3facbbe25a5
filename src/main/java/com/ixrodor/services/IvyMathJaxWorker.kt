/*
 * Runs a two-phase job as a WorkManager worker: it downloads a zip for the video id in its input
 * data, then unpacks it into the app's private mydir directory. Each phase reports through
 * callbacks. These store an IvyMathJaxData record via IvyMathJaxDownloadHelper and push a (button
 * state, percent) pair to IvyMathJaxDownloader.notifyCallback. The download fills 0 to 50 percent
 * and extraction fills 50 to 100, and the stored percent lets getForegroundInfo pick the matching
 * notification text. Failures mark the record FAILED, cancel the download and notification and
 * show a toast, while cancellations reset listeners to INITIAL.
 */
package com.ixrodor.services

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton.IvyMathJaxButtonState
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.IvyMathJaxData
import com.ixrodor.utils.IvyMathJaxDownloadHelper
import com.ixrodor.utils.IvyMathJaxDownloader
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.createNotificationBuilder
import com.ixrodor.utils.createNotificationChannel
import com.ixrodor.utils.isNotEmpty
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class IvyMathJaxWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * The record is saved before startDownload is called, so a stored state exists from the start.
     * The returned result does not depend on what the callbacks later report.
     */
    override fun doWork(): Result {
        val ivyMathJaxData = IvyMathJaxData()

        ivyMathJaxData.downloadId = DOWNLOAD_ID

        // The key is read as nullable, but the !! below requires it, so a missing VIDEO_ID throws
        // before any download begins.
        ivyMathJaxData.videoId = inputData.getString("VIDEO_ID")

        IvyMathJaxDownloadHelper.saveMathJaxData(
            applicationContext,
            ivyMathJaxData
        )

        IvyMathJaxDownloader.startDownload(
            applicationContext,
            ivyMathJaxData.videoId!!,
            {
                //starting download
                updateState(ivyMathJaxData, IvyMathJaxButtonState.DOWNLOADING)
                IvyMathJaxDownloader.notifyCallback(
                    Pair(
                        IvyMathJaxButtonState.DOWNLOADING,
                        0
                    )
                )
            },
            {
                //downloading progress
                ivyMathJaxData.progress = it / 2
                // The raw download percent is halved so the download fills 0 to 50; e.g. a raw 40
                // reaches listeners as 20.
                IvyMathJaxDownloader.notifyCallback(
                    Pair(
                        IvyMathJaxButtonState.DOWNLOADING,
                        ivyMathJaxData.progress
                    )
                )
                // Saves happen only on nonzero multiples of 5 of the raw percent, e.g. 10 and 15
                // save but 7 does not, which limits storage writes.
                if (it > 0 && it % 5 == 0) {
                    IvyMathJaxDownloadHelper.saveMathJaxData(
                        applicationContext,
                        ivyMathJaxData
                    )
                }
            },
            {
                //download complete

                ivyMathJaxData.progress = 50

                // Progress is pinned to 50 before DOWNLOADED is stored, so a later
                // getForegroundInfo call picks the extracting text.
                updateState(ivyMathJaxData, IvyMathJaxButtonState.DOWNLOADED)
                IvyMathJaxDownloader.notifyCallback(
                    Pair(
                        IvyMathJaxButtonState.DOWNLOADED,
                        ivyMathJaxData.progress
                    )
                )

                //start extraction
                updateState(ivyMathJaxData, IvyMathJaxButtonState.EXTRACTING)
                // Extraction runs inside the completion callback, so it starts only after the
                // download has finished.
                unzip(
                    applicationContext,
                    {
                        //starting extraction
                        cancelNotification()
                        // Replaces the download notification with the extracting one under the
                        // same id.
                        createForegroundInfo(false)
                    },
                    {
                        //extracting progress
                        ivyMathJaxData.progress = (50 + (it / 2))
                        // The extraction percent is mapped into 50 to 100; e.g. a raw 30 becomes
                        // 65.
                        IvyMathJaxDownloader.notifyCallback(
                            Pair(
                                IvyMathJaxButtonState.EXTRACTING,
                                ivyMathJaxData.progress
                            )
                        )

                        // Here the mapped value is tested, so a raw 30 (mapped to 65) saves but a
                        // raw 32 (mapped to 66) does not.
                        if (ivyMathJaxData.progress % 5 == 0) {
                            IvyMathJaxDownloadHelper.saveMathJaxData(
                                applicationContext,
                                ivyMathJaxData
                            )
                        }
                    },
                    {
                        // Set before EXTRACTED is stored and published, so listeners reacting to
                        // that state see the flag already set.
                        UserUtil.isVerified = true

                        updateState(ivyMathJaxData, IvyMathJaxButtonState.EXTRACTED)
                        IvyMathJaxDownloader.notifyCallback(Pair(IvyMathJaxButtonState.EXTRACTED, 100))
                        IvyMathJaxDownloader.cancelDownload(applicationContext)
                        cancelNotification()
                    },
                    {
                        handleFailure(ivyMathJaxData, it)
                    },
                    {
                        //extraction cancelled
                        resetDownload()
                    }
                )
            },
            {
                handleFailure(ivyMathJaxData, it)
            },
            {
                //download cancelled
                resetDownload()
            })

        return Result.success()
    }

    /**
     * The text is chosen from the stored percent: no saved record counts as 0 and shows
     * downloading, while 65 shows extracting.
     */
    override fun getForegroundInfo(): ForegroundInfo {
        val ivyMathJaxData =
            IvyMathJaxDownloadHelper.getMathJaxDownloadState(applicationContext)
        return createForegroundInfo((ivyMathJaxData?.progress ?: 0) < 50)
    }

    private fun createForegroundInfo(isDownloading: Boolean): ForegroundInfo {
        val channelId: String? = null
        val context = applicationContext
        // channelId is null here, so the channel id resolves to IVY.
        val id = if (isNotEmpty(channelId)) channelId!! else "IVY"
        val title = getStringForLocale(context, R.string.pleaseWait, null)
        val subTitle = getStringForLocale(
            context,
            if (isDownloading) R.string.downloadingExtraResources else R.string.extractingExtraResources,
            null
        )
        createNotificationChannel(context, id)
        val notification = createNotificationBuilder(
            context,
            title,
            subTitle,
            id,
            R.drawable.ic_download_completion,
            false
        ).build()

        // Uses the same id as cancelNotification, so cancelling that id hides this notification.
        val foregroundInfo = ForegroundInfo(DOWNLOAD_ID, notification, 0)
        // Errors from setForegroundAsync are caught and printed, and the ForegroundInfo is still
        // returned to the caller.
        try {
            setForegroundAsync(foregroundInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            println(Unit)
        }

        return foregroundInfo

    }

    /**
     * onStart fires once the first entry has been read. Each run then ends through exactly one of
     * onComplete, onFailure or onCancel.
     */
    private fun unzip(
        context: Context,
        onStart: () -> Unit,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onFailure: (String?) -> Unit,
        onCancel: () -> Unit
    ) {
        var zipInputStream: ZipInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val fileInputStream = FileInputStream(IvyMathJaxDownloader.getZipFile(context))
            zipInputStream = ZipInputStream(fileInputStream)
            var entry = zipInputStream.nextEntry
            onStart()
            // The canonical destination is computed once, so every entry is compared against the
            // same resolved form.
            val destinationPath =
                File(context.getDir("mydir", Context.MODE_PRIVATE).absolutePath).canonicalPath
            var extractedBytes = 0
            while (entry != null) {
                val entryFile = File(destinationPath, entry.name).canonicalFile
                // Entries resolving outside the destination, such as names containing .., throw
                // here. The catch below turns that into onFailure and deletes the zip. The prefix
                // test is case-sensitive.
                if (!entryFile.canonicalPath.startsWith(destinationPath, false)) {
                    throw SecurityException("Zip entry is outside of the target directory: " + entry.name)
                }
                if (!entry.isDirectory) {
                    entryFile.parentFile?.mkdirs()
                    outputStream = FileOutputStream(entryFile)
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = zipInputStream.read(buffer)
                        if (read == -1) {
                            outputStream.close()
                            break
                        }
                        outputStream.write(buffer, 0, read)
                        extractedBytes += read
                        // progress is measured against the expected total size of the extracted files
                        onProgress((extractedBytes.toDouble() / 67639633 * 100).toInt())
                        // Cancellation is polled after every 1024-byte chunk, so it takes effect
                        // mid-file. It returns without calling onComplete or onFailure.
                        if (IvyMathJaxDownloader.isCancelled) {
                            zipInputStream.close()
                            outputStream.close()
                            onCancel()
                            return
                        }
                    }
                } else {
                    entryFile.mkdirs()
                }
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
            zipInputStream.close()
            fileInputStream.close()
            // The zip is deleted only after every entry has been written.
            IvyMathJaxDownloader.getZipFile(context).delete()
            onComplete()
        } catch (e: Exception) {
            // runCatching keeps close errors from stopping the failure report and zip deletion.
            runCatching { outputStream?.close() }
            runCatching { zipInputStream?.close() }
            IvyMathJaxDownloader.getZipFile(context).delete()
            onFailure(e.message)
        }
    }

    private fun cancelNotification() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.cancel(DOWNLOAD_ID)
    }

    /**
     * The enum name is stored as a string and saved immediately, so each state change is persisted
     * on its own.
     */
    private fun updateState(item: IvyMathJaxData, state: IvyMathJaxButtonState) {
        item.state = state.name
        IvyMathJaxDownloadHelper.saveMathJaxData(applicationContext, item)
    }

    private fun resetDownload() {
        IvyMathJaxDownloader.notifyCallback(
            Pair(
                IvyMathJaxButtonState.INITIAL,
                0
            )
        )
        // Listeners return to INITIAL with 0, and the "Interactive Video" preference entry is
        // removed.
        PreferenceUtil.remove(applicationContext, "Interactive Video")
    }

    private fun handleFailure(
        ivyMathJaxData: IvyMathJaxData,
        errorMsg: String?
    ) {
        updateState(ivyMathJaxData, IvyMathJaxButtonState.FAILED)
        IvyMathJaxDownloader.notifyCallback(Pair(IvyMathJaxButtonState.FAILED, 0))
        IvyMathJaxDownloader.cancelDownload(applicationContext)
        cancelNotification()
        // The toast is posted to the main looper because Toast needs a looper thread and doWork
        // runs off the main thread. A null message shows no toast.
        if (errorMsg != null) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Serves both as the stored downloadId and as the notification id shared by the foreground
         * and cancel calls.
         */
        private const val DOWNLOAD_ID = 33
    }

}
