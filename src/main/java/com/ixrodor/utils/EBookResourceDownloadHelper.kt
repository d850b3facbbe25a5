/*
 * Downloads an e-book's asset archive over HTTP into the book's local folder, reports progress to
 * a notification and ends through caller callbacks. startAssetDownload enqueues the request on a
 * shared OkHttpClient from an IO coroutine and copies the response inside the OkHttp callback.
 * Progress goes to EbookOverallDownloadHelper scaled into 0–45. The returned Job and Call let the
 * caller cancel, and the Job completes only after a successful copy.
 */
package com.ixrodor.utils

import android.content.Context
import androidx.core.app.NotificationCompat
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class EBookResourceDownloadHelper {
    companion object {
        /**
         * A single client is shared by every download in the process.
         */
        private val client = OkHttpClient()

        /**
         * Returns the currentDownloadPercentage of the first entry whose ebookId equals bookId, or
         * null when the list is null or nothing matches.
         */
        fun getDownloadId(bookId: String): Int? = getEbookDownloadList()?.find { it.ebookId == bookId }?.currentDownloadPercentage

        fun startAssetDownload(
            context: Context?,
            bookDetail: EbookDetailPojo?,
            cloudfrontUrl: String?,
            notificationId: Int,
            builder: NotificationCompat.Builder,
            onDownloadComplete: () -> Unit = {},
            onDownloadError: (String) -> Unit = {},
        ): Pair<CompletableJob, Call?>? {
            // Without a context or a URL nothing starts, and the caller gets null instead of a Job
            // and Call.
            if (context.isEmpty() || cloudfrontUrl.isNullOrEmpty()) return null

            val job = Job()
            val ioCoroutineScope =
                ChatComponentHelpers.createIoScope(
                    Dispatchers.IO,
                    Dispatchers.IO,
                    job,
                )
            val request =
                Request.Builder()
                    .url(cloudfrontUrl)
                    .build()
            val call = client.newCall(request)
            ioCoroutineScope.launch {
                withContext(Dispatchers.IO) {
                    // enqueue returns at once and the callbacks run on OkHttp's own threads, so
                    // the Pair is returned before the copy below even starts.
                    call.enqueue(
                        object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                onDownloadError(getStringForLocale(context, R.string.noPagesToDownload, null))
                            }

                            override fun onResponse(call: Call, response: Response) {
                                if (!response.isSuccessful) {
                                    response.close()
                                    onDownloadError(getStringForLocale(context, R.string.noPagesToDownload, null))
                                    return
                                }
                                val inputStream: InputStream
                                val body = response.body!!
                                inputStream = body.byteStream()

                                // The archive is stored as Assets.zip under a folder named by
                                // bookDetail.bookId.
                                val fileName = "${bookDetail?.bookId}/Assets.zip"
                                val file = getEbookFile(context, fileName)
                                val outputStream = FileOutputStream(file)

                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                var totalBytesRead = 0L
                                val totalBytes = body.contentLength()
                                var lastProgress = 0

                                try {
                                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                        outputStream.write(buffer, 0, bytesRead)
                                        totalBytesRead += bytesRead
                                        // Percent of the whole body read so far; 600000 of 1000000
                                        // bytes gives 60.
                                        val currentProgress = (totalBytesRead * 100 / totalBytes).toInt()

                                        // Update progress only every 5 percent
                                        if (currentProgress - lastProgress >= 5) {
                                            // The file percent is scaled into 0–45 of the reported
                                            // value, so 60 becomes (0.6 × 45).toInt() = 27.
                                            EbookOverallDownloadHelper.updateDownloadProgress(
                                                context,
                                                notificationId,
                                                builder,
                                                bookDetail?.bookId,
                                                (currentProgress / 100.0 * 45).toInt(),
                                            )
                                            lastProgress = currentProgress
                                        }
                                    }
                                } catch (e: IOException) {
                                    // A cancel from the service's onDestroy is no download error.
                                    if (!call.isCanceled()) onDownloadError(getStringForLocale(context, R.string.noPagesToDownload, null))
                                    // Returning here skips onDownloadComplete and leaves job
                                    // incomplete.
                                    return
                                } finally {
                                    // Streams are closed whether or not the copy finishes.
                                    outputStream.close()
                                    inputStream.close()
                                    response.close()
                                }
                                // Reached only after the copy loop ends normally and the streams
                                // are closed; the callback runs before job.complete().
                                onDownloadComplete()
                                job.complete()
                            }
                        },
                    )
                }
            }

            return Pair(job, call)
        }
    }
}
