/*
 * Downloads every page of an ebook as an HTML file into a directory, and fetches the page list
 * that feeds that download. getEbookResourcesForDownload asks for the ebook's chapters and
 * flattens their pages into (filePath, contentId) pairs, which is the shape downloadAllPages
 * splits into URLs and file names. downloadAllPages enqueues one asynchronous OkHttp call per
 * content id. Its callbacks share a latch, a finished counter, the last reported percent and a
 * done flag, and they move the notification from 25 to 50 percent. removeDownloadingEbook removes
 * an ongoing download and then marks its config FAILED.
 */
package com.ixrodor.utils

import android.content.Context
import androidx.core.app.NotificationCompat
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Download all chapters and pages of an ebook */
class EbookDownloaderUtil {

    companion object {
        /**
         * Each pair holds comma-separated URLs in first and comma-separated content ids in second,
         * matched by index. The returned Job lets the caller stop entries that have not been
         * enqueued yet, and calls already enqueued keep running.
         */
        fun downloadAllPages(
            context: Context,
            pages: ArrayList<Pair<String?, String?>>,
            outputDir: File,
            cache: Cache,
            downloadId: Int,
            notification: NotificationCompat.Builder,
            ebookTitle: String,
            onError: (String?) -> Unit,
            onDone: () -> Unit
        ): Job {
            // These captured locals are read and written from OkHttp callback threads, and only
            // inside the synchronized block below; lastProgress is on the 0 to 100 page scale, not
            // the notification scale.
            var doneOnce = false
            var lastProgress = 0
            // This Job is handed to the scope that runs the enqueue loop and is returned right
            // away, before any page has been requested.
            val job = Job()
            // The loop only enqueues requests; the actual reading and writing happen later in the
            // Callback methods on OkHttp threads.
            ChatComponentHelpers.createIoScope(Dispatchers.IO, Dispatchers.IO, job).launch {
                // A new client is built per call, but it shares the given Cache, so repeated
                // downloads of the same URL can be served from it.
                val client = OkHttpClient.Builder().cache(cache).build()

                // The latch holds one count per entry of pages and is counted down in onFailure,
                // or in onResponse once the file has been written or the error has been reported.
                val latch = CountDownLatch(pages.size)
                // Only onResponse increments this counter, so a page whose call failed never adds
                // to progress; pages.size is the divisor, not the number of ids.
                val finishedCount = AtomicInteger(0)

                pages.forEach {
                    // Checked once per entry, so cancelling the job skips the entries that are
                    // left but does not cancel calls already enqueued.
                    if (job.isCancelled) return@forEach
                    // Splitting on commas lets one entry carry several pages; the id at an index
                    // pairs with the URL at the same index.
                    val ids = it.second?.split(",")
                    val urls = it.first?.split(",")
                    // A null ids value skips the entry without enqueuing any call for it.
                    ids?.forEachIndexed { index, contentId ->
                        val pageFile = File(
                            outputDir,
                            "${contentId.replace("[\$,#: &@<>{}`=+?\"/|!*']".toRegex(), "_")}.html"
                        )

                        // When urls is null the string "null" is passed, and Request.Builder
                        // rejects it, as it does a missing index, so the catch below reports the
                        // error.
                        val request: Request
                        try {
                            request = Request.Builder().url(urls?.get(index).toString()).build()
                        } catch (e: Exception) {
                            onError(
                                context.getStringForLocale(R.string.couldNotDownloadContent)
                            )
                            // Returning from launch ends the whole loop, so no later page is
                            // requested, while calls enqueued earlier still finish.
                            return@launch
                        }

                        try {
                            // enqueue returns at once, so the loop goes on to the next id while
                            // this response arrives on an OkHttp thread.
                            client.newCall(request).enqueue(object : Callback {
                                // The message depends on connectivity at the time of failure,
                                // offline giving the no-internet text; the counter is not
                                // incremented here, so progress cannot reach 100 through this
                                // page.
                                override fun onFailure(call: Call, e: IOException) {
                                    onError(
                                        context.getStringForLocale(
                                            if (NetworkUtil.isNetworkAvailable(context)) R.string.couldNotDownloadContent
                                            else R.string.noInternetToDownloadEbook
                                        )
                                    )
                                    latch.countDown()
                                }

                                override fun onResponse(call: Call, response: Response) {
                                    try {
                                        if (response.isSuccessful) {
                                            // The body is copied to the page file in 4096-byte
                                            // chunks, so the whole page is never held in memory.
                                            val inputStream = response.body!!.byteStream()
                                            val outputStream = FileOutputStream(pageFile)

                                            // The finally block closes both streams even when a
                                            // write throws, and that IOException then reaches the
                                            // catch below.
                                            try {
                                                val buffer = ByteArray(4096)
                                                var read: Int
                                                while (inputStream.read(buffer).also { read = it } != -1) {
                                                    outputStream.write(buffer, 0, read)
                                                }
                                            } finally {
                                                inputStream.close()
                                                outputStream.close()
                                            }
                                        } else {
                                            // A non-2xx status writes no file, but the page is
                                            // still counted as finished in the progress step that
                                            // follows.
                                            onError(
                                                context.getStringForLocale(
                                                    if (NetworkUtil.isNetworkAvailable(context)) R.string.couldNotDownloadContent
                                                    else R.string.noInternetToDownloadEbook
                                                )
                                            )
                                        }
                                    } catch (e: IOException) {
                                        // Read or write errors, including failing to open the
                                        // output file, are reported here instead of escaping the
                                        // callback.
                                        onError(
                                            context.getStringForLocale(R.string.couldNotDownloadContent)
                                        )
                                    } finally {
                                        // Closing in finally releases the connection on success,
                                        // error status and IOException alike.
                                        response.close()
                                    }
                                    // The count drops after the response is handled and before
                                    // progress is tracked, so the waiting coroutine can resume
                                    // while this callback is still running.
                                    latch.countDown()
                                    /** Setup ebook download progress tracker */
                                    fun trackDownloadProgress(
                                        onComplete: () -> Unit,
                                        onFailed: () -> Unit
                                    ) {
                                        val ceil = 100.0
                                        // The fraction of entries finished, in percent; for
                                        // example, 3 of 8 finished gives 37.5.
                                        val progress =
                                            (finishedCount.incrementAndGet().toDouble() / pages.size * ceil).toDouble()

                                        // onFailed runs only when the launching coroutine is
                                        // neither active nor cancelled, which means it has already
                                        // completed.
                                        if (this@launch.coroutineContext.isActive || this@launch.coroutineContext.job.isCancelled) {
                                            // The offset maps page progress 0 to 100 onto
                                            // notification progress 25 to 50: progress 37.5 shows
                                            // as 37.5 / 100 × 25 + 25 = 34.375, which becomes 34.
                                            val offset = 25.0
                                            // The notification updates only after a jump of more
                                            // than 5 points; for example, from a lastProgress of
                                            // 30 a progress of 37.5 updates it, but 35 does not.
                                            if ((progress - lastProgress) > 5) {
                                                EbookOverallDownloadHelper.updateDownloadProgress(
                                                    context,
                                                    downloadId,
                                                    notification,
                                                    ebookTitle,
                                                    (progress / ceil * offset + offset).toInt()
                                                )
                                                // Truncation stores 37 for 37.5, so the next gap is
                                                // measured from the whole number.
                                                lastProgress = progress.toInt()
                                            }

                                            // Compares against the full ceiling, which the double
                                            // division reaches exactly once every page finished.
                                            if (progress >= ceil) {
                                                /** Show progress bar of 50% at this point */
                                                EbookOverallDownloadHelper.updateDownloadProgress(
                                                    context,
                                                    downloadId,
                                                    notification,
                                                    ebookTitle,
                                                    50
                                                )

                                                // This runs only once the 50 percent notification is
                                                // posted, leaving the rest of the bar to later
                                                // steps.
                                                onComplete.invoke()
                                            }
                                        } else onFailed.invoke()
                                    }

                                    // doneOnce is set after the first completion, so later
                                    // responses that also reach the ceiling skip onDone.
                                    synchronized(finishedCount) {
                                    // Holding the lock on finishedCount makes the increment, the
                                    // lastProgress comparison and the doneOnce check one step, so
                                    // concurrent responses cannot report out of order.
                                    trackDownloadProgress(
                                        {
                                            if (!doneOnce) onDone()
                                            doneOnce = true
                                        },
                                        {
                                            // This reports a generic error after the coroutine
                                            // completes; the page file has already been written or
                                            // its error reported.
                                            onError(
                                                context.getStringForLocale(
                                                    R.string.somethingWentWrong
                                                )

                                            )

                                        })
                                    }
                                }
                            })
                        } catch (e: Exception) {
                            // An exception from newCall or enqueue reports the error and stops
                            // enqueuing the remaining pages.
                            onError(
                                context.getStringForLocale(
                                    R.string.couldNotDownloadContent
                                )
                            )
                            return@launch
                        }
                    }
                }

                withContext(Dispatchers.IO) {
                    // This blocks an IO thread until every count is gone, which keeps the
                    // coroutine active, as the isActive check in the progress step needs, while
                    // responses come in.
                    latch.await()
                }
            }
            // The caller gets the job at once; completion is signalled only through onDone or
            // onError.
            return job
        }

        /**
         * Get ebook pages from endpoint to download
         */
        fun getEbookResourcesForDownload(
            context: Context,
            ebookId: String?,
            ebookVersion: Int?,
            downloadDir: File?,
            onChapters: (List<String>) -> Unit = {},
            onReady: (List<Pair<String?, String?>>) -> Unit,
            onFailure: (Pair<String?, String?>) -> Unit = {},
            onUrlsDone: (String?) -> Unit = {},
            onNetworkError: () -> Unit = {},
            onUrlReady: (String) -> Unit = {}
        ) {
            // This scope is created here and not returned, so the caller cannot cancel this
            // lookup.
            CoroutineScope(Dispatchers.IO).launch {
                val androidId = DeviceUtil.getAndroidId(context)
                val isConnected = NetworkUtil.isNetworkAvailable(context)

                // Every terminal path except a successful page list ends in done or networkError,
                // and both reset the ebook's download config to INITIAL.
                fun done(error: String?) {
                    onUrlsDone(error)
                    updateEbookDownloadConfig(ebookId, EbookDownloaderState.INITIAL, null, 0, true)
                }

                fun networkError() {
                    onNetworkError()
                    updateEbookDownloadConfig(ebookId, EbookDownloaderState.INITIAL, null, 0, true)
                }


                // Only the first chapter's asset URL is forwarded, and only when the list is not
                // empty.
                fun preview(url: String) {
                    onUrlReady(url)
                }

                // When offline, this returns before the directory is created or any request is
                // made.
                if (!isConnected) {
                    networkError()
                    return@launch
                }

                run {
                    // The same scope is passed to the details lookup and to the database cleanup
                    // in its error callbacks.
                    val scope = CoroutineScope(Dispatchers.IO)

                    // Create download directory if it doesn't exist
                    if (downloadDir?.exists() == false) {
                        // The result of mkdirs is not checked; if the directory still does not
                        // exist, the isDirectory check below skips the lookup and no callback is
                        // invoked.
                        downloadDir.mkdirs()
                    }

                    try {
                        if (downloadDir?.isDirectory == true) {
                            // The four trailing lambdas handle, in order: the chapter list, an
                            // error value, a network error and a failure pair.
                            getEbookDownloadDetails(
                                context,
                                ebookId,
                                ebookVersion.toString(),
                                androidId,
                                scope,
                                true,
                                false,

                                {
                                    // The preview is sent before the pages are flattened, so a
                                    // listener can show it while the list is still being built.
                                    if (it.isNotEmpty()) preview(it.first().assetUrl.toString())

                                    val pagesCombined = mutableListOf<Pair<String?, String?>>()

                                    // onChapters is called once per chapter with that chapter's
                                    // thumbnails, while the pages of all chapters are gathered
                                    // into one list.
                                    it.forEach {
                                        val pageThumbnails = mutableListOf<Pair<String?, String?>>()
                                        val chapterThumbnails = mutableListOf<String>()
                                        it.pages?.forEach { page ->
                                            chapterThumbnails.add(page.thumbnailUrl.toString())
                                            // filePath goes first and contentId second, matching
                                            // how downloadAllPages reads first as URLs and second
                                            // as ids.
                                            pageThumbnails.add(Pair(page.filePath, page.contentId))
                                        }
                                        onChapters(chapterThumbnails)
                                        pagesCombined.addAll(pageThumbnails)
                                    }

                                    // An ebook whose chapters have no pages gets a title and
                                    // message pair, and its config is reset without calling
                                    // onReady.
                                    if (pagesCombined.isEmpty()) {
                                        onFailure(
                                            Pair(
                                                context.getStringForLocale(R.string.noContentToDownload),
                                                context.getStringForLocale(R.string.noPagesToDownload)
                                            )
                                        )
                                        done(null)
                                    } else {
                                        onReady(pagesCombined)
                                    }
                                },
                                {
                                    done(it?.toString())

                                    // Cleanup errors go back into done, so onUrlsDone can be
                                    // called a second time after the first done above.
                                    removeEbookDetailFromDatabase(ebookId, scope, onError = ::done)
                                },
                                {
                                    networkError()

                                    removeEbookDetailFromDatabase(ebookId, scope, onError = ::done)
                                },
                                {
                                    // Beyond reporting the pair, this removes the ongoing download
                                    // entry and stops the download service once that removal
                                    // succeeds.
                                    @Suppress("UNCHECKED_CAST") onFailure(it as Pair<String?, String?>)

                                    EbookOverallDownloadHelper.deleteOngoingDownload(
                                        context,
                                        EbookOverallDownloadHelper.notificationId,
                                        ebookId,
                                        ebookVersion,
                                        {
                                            // Stop download
                                            EbookOverallDownloadHelper.stopDownloadService(context)
                                        },
                                        null
                                    )
                                }
                            )
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown while the lookup is being started are caught
                        // here, and they are turned into the generic message.
                        done(context.getStringForLocale(R.string.somethingWentWrong))
                        e.printStackTrace()
                    }
                }
            }
        }

        /** Remove an ongoing download on the device for a particular ebook */
        fun removeDownloadingEbook(
            context: Context?,
            ebookId: String?,
            notificationId: Int?,
            downloadId: Int,
            onDownloadRemoved: () -> Unit = {},
            onError: (String?) -> Unit = {},
            onNetworkError: () -> Unit = {},
            ebookVersion: String? = null,
        ) {
            // A missing or empty version is passed on as a flag instead of the version string
            // itself.
            val isVersionEmpty = ebookVersion.isNullOrEmpty()
            removeEbookFromDownloads(
                context,
                ebookId,
                notificationId,
                true,

                {
                    // The config is set to FAILED with this downloadId before onDownloadRemoved
                    // runs, so the callback sees the updated state.
                    updateEbookDownloadConfig(
                        ebookId,
                        EbookDownloaderState.FAILED,
                        downloadId,
                        0,
                        true
                    )
                    onDownloadRemoved()

                },
                onError,
                onNetworkError,
                isVersionEmpty,
                downloadId = downloadId.toString()
            )
        }
    }
}
