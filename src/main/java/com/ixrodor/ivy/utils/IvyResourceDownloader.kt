/*
 * Downloads a list of resources into an app-private directory, can then fetch a math.js script,
 * and finds files already saved there. startDownload works through the list in one IO coroutine.
 * It saves entries accepted by URLUtil.isValidUrl through OkHttp and decodes inline data:image
 * entries from Base64. Every entry, saved or skipped, counts toward a progress percentage, and
 * when the count reaches the list size it either starts startMathJaxDownload in the same scope or
 * calls onComplete. The returned Job parents both coroutines, so cancelling it stops the work. The
 * lookup methods rebuild getDownloadDir's path with the subfolder "Ivy" and return it only if the
 * file exists.
 */
package com.ixrodor.ivy.utils

import android.content.Context
import android.util.Base64
import android.webkit.URLUtil
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class IvyResourceDownloader {
    companion object {
        /**
         * Shared mutable state; enqueueWorkIfReady acts only when both this and workManager have
         * been set.
         */
        var workRequest: OneTimeWorkRequest? = null
        var workManager: WorkManager? = null
        var callback: (message: String?) -> Unit = {}

        /**
         * Builds <getDir("mydir")>/<subFolder>/<folderName>, e.g. subFolder "Ivy" and folderName
         * "c1" give .../Ivy/c1. With a null context the parent is null, so the path becomes
         * relative.
         */
        fun getDownloadDir(context: Context?, folderName: String, subFolder: String?): File {
            return File(
                context?.getDir("mydir", Context.MODE_PRIVATE),
                "$subFolder/$folderName"
            )
        }

        /**
         * Returns the path only when something exists there, so callers get null for anything not
         * yet saved.
         */
        fun getExistingPath(file: File): String? {
            val fileObj = File(file.absolutePath ?: "")
            return if (fileObj.exists()) fileObj.path else null
        }

        fun startDownload(
            context: Context?,
            resources: List<String?>,
            folderName: String,
            stripExtension: Boolean = true,
            subFolder: String? = null,
            loadMathJax: Boolean = true,
            onDownloadStart: () -> Unit = {},
            onComplete: () -> Unit = {},
            onError: (err: String) -> Unit,
            onDownloadProgress: (progress: Int) -> Unit = {}
        ): Job {
            // The Job is the scope's parent and is returned, so one cancel reaches both the list
            // loop and the later math.js download.
            val job = Job()
            val scope = CoroutineScope(Dispatchers.IO + job)
            val client = OkHttpClient()

            // An empty list finishes at once, on the caller's thread and before onDownloadStart.
            // The launch below still runs but has nothing to iterate.
            if (resources.isEmpty()) {
                if (loadMathJax) {
                    startMathJaxDownload(context, scope, client, onError, onComplete)
                } else {
                    onComplete()
                }
            }
            onDownloadStart()

            // Only the single launched coroutine changes this counter, one entry at a time. Each
            // entry adds exactly one whichever branch it takes, so completion fires once the last
            // entry is counted.
            var downloadProgress = 0
            scope.launch {
                // mapIndexed is used for the index. The cancellation check runs before each entry,
                // so a cancel takes effect between resources.
                resources.mapIndexed { index, s ->
                    if (job.isCancelled) return@mapIndexed

                    // Absent entries are skipped but still counted.
                    if (isPresent(s)) {
                        // Drop the last character
                        val urlPath = s!!.substring(0, s.length - 1)
                        // Offset of 1 when the shortened URL ends with a known media extension
                        val strippedExtensionOffset = if (urlPath.lowercase().endsWith(".png") ||
                            urlPath.lowercase().endsWith(".jpeg") ||
                            urlPath.lowercase().endsWith(".jpg") ||
                            urlPath.lowercase().endsWith(".wav")
                        ) {
                            1
                        } else {
                            0
                        }
                        // With the offset of 1 the URL loses its single trailing character after
                        // the extension. With 0, or when stripExtension is false, it is used
                        // unchanged.
                        val strippedExtension = if (stripExtension) {
                            s.substring(0, s.length - strippedExtensionOffset)
                        } else {
                            s
                        }
                        // Created on demand; mkdirs also makes the missing subFolder parent.
                        val directory = getDownloadDir(context, folderName, subFolder)
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        // The check uses the original entry, while the request and the file name
                        // use the possibly shortened URL.
                        if (URLUtil.isValidUrl(s)) {
                            val request = Request.Builder()
                                .url(strippedExtension)
                                .build()

                            try {
                                val response: Response =
                                    client.newCall(request).execute()
                                response.use {
                                    if (!response.isSuccessful) {
                                        // return@launch ends the whole coroutine, so the remaining
                                        // entries are not fetched and neither completion path
                                        // runs.
                                        onError(response.message)
                                        return@launch
                                    }
                                    withContext(Dispatchers.IO) {
                                        FileOutputStream(
                                            File(
                                                directory,
                                                strippedExtension.substringAfterLast("/", strippedExtension)
                                            )
                                        ).use { fos ->
                                            response.body!!.byteStream()
                                                .use { input ->
                                                    input.copyTo(fos)
                                                }
                                            // Example with 3 entries: 1/3*100 = 33.3 gives 33,
                                            // then 66, then 100.
                                            downloadProgress++
                                            val progress =
                                                ((downloadProgress.toDouble() / resources.size) * 100).toInt()
                                            onDownloadProgress(progress)
                                            // On the last entry the math.js download starts in the
                                            // same scope, and it calls onComplete itself when it
                                            // finishes.
                                            if (downloadProgress >= resources.size) {
                                                if (loadMathJax) {
                                                    startMathJaxDownload(
                                                        context,
                                                        scope,
                                                        client,
                                                        onError,
                                                        onComplete
                                                    )
                                                } else {
                                                    onComplete()
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A null exception message reaches onError as the text "null". As
                                // with HTTP failures, the rest of the list is abandoned.
                                onError(e.message.toString())
                                return@launch
                            }
                        } else if (s.startsWith("data:image")) {
                            // Base64 encoded image
                            val imageEncoded = strippedExtension.split(",")
                            // Splitting on commas leaves the data-URI header at index 0. Index 1,
                            // the text after the first comma, is the Base64 payload.
                            val decode = Base64.decode(imageEncoded[1], Base64.DEFAULT)
                            withContext(Dispatchers.IO) {
                                // Named after the entry's position, e.g. the third entry becomes
                                // "2.jpeg", not after anything in the URI.
                                FileOutputStream(File(directory, "$index.jpeg"))
                                    .use { outputStream ->
                                        // outputStream.use will close the file after
                                        outputStream.write(decode)
                                        downloadProgress++
                                        onDownloadProgress(((downloadProgress.toDouble() / resources.size) * 100).toInt())
                                        if (downloadProgress == resources.size) {
                                            if (loadMathJax) startMathJaxDownload(context, scope, client, onError, onComplete) else onComplete()
                                        }
                                    }
                            }
                        } else {
                            // Entries that are neither a valid URL nor a data:image URI are not
                            // saved but are still counted, so completion is not held back.
                            downloadProgress++
                            if (downloadProgress == resources.size) {
                                if (loadMathJax) startMathJaxDownload(context, scope, client, onError, onComplete) else onComplete()
                            }
                        }
                    } else {
                        downloadProgress++
                        if (downloadProgress == resources.size) {
                            if (loadMathJax) startMathJaxDownload(context, scope, client, onError, onComplete) else onComplete()
                        }
                    }
                }
            }
            // Returned right away; the downloads continue in the background.
            return job
        }

        fun startMathJaxDownload(
            context: Context?,
            scope: CoroutineScope,
            client: OkHttpClient,
            onError: (err: String) -> Unit,
            onComplete: () -> Unit
        ) {
            // Launched in the caller's scope, so cancelling the Job from startDownload stops this
            // too.
            scope.launch {
                try {
                    val request = Request.Builder()
                        .url("https://app.example/.well-known/math.js")
                        .build()
                    val response = client.newCall(request).execute()
                    response.use {
                        // onError is called here, but execution carries on to the copy below.
                        if (!response.isSuccessful) onError(response.message)
                        withContext(Dispatchers.IO) {
                            // Saved as math.js directly in the private directory, outside any
                            // folderName or subFolder.
                            FileOutputStream(File(context?.getDir("mydir", Context.MODE_PRIVATE), "math.js"))
                                .use { outputStream ->
                                    response.body!!.byteStream().use { input -> input.copyTo(outputStream) }
                                    // onComplete runs only after the whole body has been copied
                                    // into the file.
                                    onComplete()
                                }
                        }
                    }
                } catch (e: Exception) {
                    onError(e.message.toString())
                }
            }
        }

        /**
         * Cancels, by its id, the work request held in the companion fields, when both fields are
         * set.
         */
        fun enqueueWorkIfReady() {
            if (isPresent(workManager) && isPresent(workRequest)) {
                workManager?.cancelWorkById(workRequest!!.id)
            }
        }

        /**
         * The local copy of url in folderName if it has been downloaded, else null (the caller
         * then opens the url itself).
         */
        fun download(context: Context?, folderName: String, url: String): String? =
            getCachedFilePath(context, folderName, url)

        /**
         * The local copy of a question's resource url, kept under the content's folder; null until
         * it has been downloaded.
         */
        fun getResourcePath(context: Context?, folderName: String?, url: String): String? =
            getCachedFilePath(context, folderName ?: "", url)

        /**
         * Looks under <getDir("mydir")>/Ivy/<folderName>/<last URL segment>, which matches files
         * from startDownload only when it ran with subFolder "Ivy". A null folderName passed as ""
         * searches directly under Ivy.
         */
        fun getCachedFilePath(
            context: Context?,
            folderName: String,
            url: String
        ): String? {
            return getExistingPath(
                File(
                    getDownloadDir(
                        context,
                        folderName, "Ivy"
                    ), url.substringAfterLast("/", url)
                )
            )
        }
    }
}
