/*
 * Downloads a URL's body as text and hands it, with the caller's function, to the main looper; it
 * also copies an input stream into a cache file. fetchFileContent queues the request, and
 * FetchFileContentCallback handles the reply. On success it posts an MstDownloadProgressRunnable
 * carrying the text. Failures are only printed, and unsuccessful responses are only closed.
 */
package com.ixrodor.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MstAttachmentPreviewHelper {
    companion object {
        /** Downloads the file's text; the callback gets it on the main thread (only on success). */
        fun fetchFileContent(url: String, callback: (String) -> Unit) {
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build())
                .enqueue(FetchFileContentCallback(callback))
        }
    }

    class FetchFileContentCallback(private val callback: (String) -> Unit) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                // string() reads the whole body into memory and closes it, so only the
                // unsuccessful branch needs an explicit close.
                val str = response.body!!.string()
                // Hand the body text to the callback on the main thread
                Handler(Looper.getMainLooper()).post(MstDownloadProgressRunnable(1, callback, str))
            } else {
                response.close()
            }
        }

    }

    class CsvDownload(private val context: Context, private val stream: InputStream) {
        fun download(): File {
            // The file name is fixed, so each download overwrites the file returned by the
            // previous one.
            val file = File(context.cacheDir, "tempCsv.csv")
            // use closes both streams even if copying throws, so the caller's stream is consumed
            // and closed afterwards.
            stream.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output)
                }
            }
            return file
        }

    }
}
