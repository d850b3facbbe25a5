/*
 * Downloads a MathJax zip archive into the app's private "mydir" directory and reports progress
 * through caller-supplied callbacks. It can run directly through startDownload, or later through a
 * queued background worker from scheduleDownload. The companion object holds the shared state:
 * both entry points set videoId and cancelDownload clears it. isCancelled is reset at each start
 * and checked inside the copy loop, so a cancel only takes effect between buffer reads.
 * isInstalled counts MathJax as installed when the extracted MathJax.js exists and the zip itself
 * is gone.
 */
package com.ixrodor.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton.IvyMathJaxButtonState
import com.ixrodor.services.IvyMathJaxWorker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class IvyMathJaxDownloader {
    companion object {
        /**
         * Written by cancelDownload and read by the copy loop, which runs on an OkHttp callback
         * thread.
         */
        var isCancelled = false
        var videoId: String? = null
        /**
         * Because this is lateinit, notifyCallback throws if it runs before this has been
         * assigned.
         */
        lateinit var callback: (Pair<IvyMathJaxButtonState, Int>) -> Unit

        /**
         * Only enqueues an IvyMathJaxWorker that waits for a connected network and receives
         * videoId as "VIDEO_ID" input. The work is expedited when quota allows, otherwise it runs
         * as ordinary work. It does not reset isCancelled.
         */
        fun scheduleDownload(
            context: Context, videoId: String?
        ) {
            this.videoId = videoId
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val mathjaxWorkRequest = OneTimeWorkRequest.Builder(IvyMathJaxWorker::class.java)
                .setConstraints(constraints).addTag("IVY_MATHJAX_WORKER").setInputData(
                    Data.Builder().putString("VIDEO_ID", videoId).build()
                ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
            WorkManager.getInstance(context).enqueue(listOf(mathjaxWorkRequest))
        }

        fun startDownload(
            context: Context,
            videoId: String,
            onStart: () -> Unit,
            onProgress: (Int) -> Unit,
            onComplete: () -> Unit,
            onError: (String?) -> Unit,
            onCancelled: () -> Unit
        ) {
            // Cleared first so that a cancel left over from an earlier download does not stop this
            // one at its first chunk.
            isCancelled = false
            this.videoId = videoId

            val zipFile = getZipFile(context)
            // An existing zip only counts as downloaded when it has the whole file_size below. A
            // shorter one (a download cut off midway) is downloaded again.
            if (zipFile.exists() && zipFile.length() >= 36571612) {
                //Already Downloaded
                onComplete.invoke()
                return
            }
            val job = Job()
            val scope = ChatComponentHelpers.createIoScope(Dispatchers.IO, Dispatchers.IO, job)
            val okHttpClient = OkHttpClient()
            val request =
                Request
                    .Builder()
                    .url("https://downloads.example/.well-known/MathJax-2.7.4.zip")
                    .build()
            // onStart runs on the IO scope, not the main thread, and every later callback also
            // fires off the main thread.
            scope.launch {
                //Start Download
                onStart()
                withContext(Dispatchers.IO) {
                    // enqueue returns at once and OkHttp calls onFailure or onResponse later on
                    // its own thread, so the withContext block finishes before any bytes arrive.
                    okHttpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            onError(e.message)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            if (response.body?.hasContent() == true) {
                                val inputStream: InputStream = response.body!!.byteStream()
                                // Opens the zip path fresh, which overwrites any partial file left
                                // by an earlier attempt.
                                val outputStream = FileOutputStream(getZipFile(context))
                                val buffer = ByteArray(8192)
                                val file_size: Long = 36571612
                                var total: Long = 0
                                var count = 0
                                while (inputStream.read(buffer).also { count = it } != -1) {
                                    total += count
                                    outputStream.write(buffer, 0, count)
                                    // Percent of the fixed expected size, not of any size the
                                    // response reports. For example, after 9,142,903 bytes this
                                    // gives 9142903*100/36571612 = 25, and integer division
                                    // truncates.
                                    val progress = (total * 100 / file_size).toInt()
                                    onProgress(progress)
                                    // Checked after each chunk is written, so a cancelled download
                                    // leaves a short file on disk, and the length check in
                                    // startDownload then downloads again.
                                    if (isCancelled) {
                                        outputStream.close()
                                        inputStream.close()
                                        onCancelled()
                                        return
                                    }
                                }
                                // Close Stream
                                outputStream.close()
                                inputStream.close()
                                //Download Completed
                                onComplete()
                            } else {
                                onError("No Content To Download")
                            }
                        }
                    })
                }
            }
        }

        /**
         * Besides raising the flag, this clears videoId and the "Interactive Video" preference
         * that getCachedUrl falls back to. cancelAllWork cancels all of the app's WorkManager
         * work, not only the tagged worker.
         */
        fun cancelDownload(context: Context) {
            isCancelled = true
            videoId = null
            PreferenceUtil.remove(context, "Interactive Video")
            WorkManagerImpl.getInstance(context).apply {
                cancelAllWork()
            }
        }

        /**
         * With a null context the directory is null, and File(null, name) resolves "MathJax.zip"
         * against the working directory.
         */
        fun getZipFile(context: Context?): File {
            val directory: File? = context?.getDir("mydir", Context.MODE_PRIVATE)
            return File(directory, "MathJax.zip")
        }

        /**
         * The in-memory videoId wins. Otherwise the JSON stored under "Interactive Video" is
         * parsed as IvyMathJaxData and its videoId is returned.
         */
        fun getCachedUrl(context: Context): String? {
            return videoId
                ?: Gson().fromJson(
                    PreferenceUtil.getString(context, "Interactive Video"),
                    IvyMathJaxData::class.java
                )?.videoId
        }

        /**
         * Both checks are needed: the extracted script must exist under "MathJax-2.7.4" and the
         * zip must be absent, so a zip still on disk counts as not installed.
         */
        fun isInstalled(context: Context?): Boolean {
            return File(
                context?.getDir("mydir", Context.MODE_PRIVATE), "MathJax-2.7.4/MathJax.js"
            ).exists() && getZipFile(context).exists().not()
        }

        fun notifyCallback(data: Pair<IvyMathJaxButtonState, Int>) {
            this.callback.invoke(data)
        }
    }
}
