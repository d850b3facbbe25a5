/*
 * Starts file downloads through the system DownloadManager or shows the in-app attachment preview
 * instead, and builds signed URLs from key-pair, signature and policy parts. Each download
 * overload ends in the FragmentActivity form of downloadFile. That form branches either to the
 * preview dialog or, after a network check and, on API 28 and lower, a storage-permission check,
 * to enqueueDownload. enqueueDownload cleans the file name, picks a MIME type and destination, and
 * reports start or failure by toast. writeBodyToFile separately streams an OkHttp response body
 * into the public Downloads folder.
 */
package com.ixrodor.utils

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixrodor.MstApplication
import com.ixrodor.components.MstAttachmentPreviewDialog
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

class DownloadUtil {
    companion object {
        fun String.buildSignedUrl(keyPairId: String?, signature: String?, policy: String?): String =
            if (keyPairId.isNullOrBlank() || signature.isNullOrBlank())
                this
            else
                "$this?Key-Pair-Id=$keyPairId&Signature=$signature&Policy=$policy"

        fun downloadFile(
            activity: FragmentActivity?,
            url: String,
            fileName: String,
            isPublicDir: Boolean? = true,
            isPreview: Boolean = true,
        ) {
            if (isPreview) {
                // The preview needs the activity's fragment manager, so with a null activity
                // nothing is shown, and this branch queues no download.
                activity?.supportFragmentManager?.let { MstAttachmentPreviewDialog(assetUrl = url, assetTitle = fileName).show(it, "") }
            } else {
                // The network check falls back to MstApplication.lastActivityContext when there is
                // no activity; with no network the call does nothing further.
                val appContext = activity?.applicationContext ?: MstApplication.lastActivityContext
                if (NetworkUtil.isNetworkAvailable(appContext)) {
                    // Up to API 28 (P), writing to shared storage needs WRITE_EXTERNAL_STORAGE, so
                    // the download depends on that permission; on newer versions it is enqueued
                    // directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        val onPermissionResult: (Boolean) -> Unit = {
                            if (it) enqueueDownload(activity, url, fileName, isPublicDir)
                        }
                        if (activity.isNotEmpty()) {
                            if (ContextCompat.checkSelfPermission(
                                    activity!!,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // When the system says a rationale should be shown, the user only
                                // gets a toast pointing to the app settings and no permission
                                // request is made.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Toast.makeText(
                                        activity,
                                        "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.",
                                        Toast.LENGTH_LONG,
                                    ).show()
                                    return
                                }
                                // Request code 100 goes to the activity's permission callback, and
                                // this method returns without enqueueing.
                                ActivityCompat.requestPermissions(
                                    activity,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    100,
                                )
                                return
                            }
                            // Enqueues only when permission was already granted.
                            onPermissionResult(true)
                        }
                    } else {
                        enqueueDownload(activity, url, fileName, isPublicDir)
                    }
                }
            }
        }

        fun enqueueDownload(
            activity: Activity?,
            url: String,
            fileName: String,
            isPublicDir: Boolean?,
        ) {
            try {
                // Each character in the set is replaced by "_" for the saved name, so "a b/c?.pdf"
                // becomes "a_b_c_.pdf"; the toasts still show the original fileName.
                var destinationFile = fileName.replace(Regex("[\$,#: &@<>{}`=+?\"/|!*']"), "_")
                // The start toast is shown before the request is built, so a later exception leads
                // to both the start toast and the failure toast.
                getStringWithArgs(
                    activity,
                    R.string.downloadStarted,
                    arrayOf(fileName),
                ).let {
                    UserInterfaceUtil.showToast(activity, it, true)
                }
                // A null activity or a missing service leaves manager null, and the enqueue below
                // is then skipped without an error.
                val manager =
                    activity?.getSystemService(
                        Context.DOWNLOAD_SERVICE,
                    ) as DownloadManager?
                val uri = Uri.parse(url)
                val request = DownloadManager.Request(uri)
                var mimeType = getMimeType(destinationFile)

                if (mimeType.isNullOrEmpty()) {
                    mimeType = getMimeType(url)
                    if (mimeType?.contains("pdf") == true) {
                        destinationFile += ".pdf"
                    }
                }

                request.apply {
                    // Downloads may run over Wi-Fi or mobile data but not while roaming, and the
                    // notification stays after completion.
                    setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE,
                    )
                        .setAllowedOverRoaming(false)
                        .setMimeType(mimeType)
                        .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                        )
                        .setTitle(destinationFile)
                    // Only isPublicDir == true uses the shared Downloads folder; false or null
                    // saves under the app's own external files Downloads folder.
                    if (isPublicDir == true) {
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            destinationFile,
                        )
                    } else {
                        setDestinationInExternalFilesDir(
                            activity,
                            Environment.DIRECTORY_DOWNLOADS,
                            destinationFile,
                        )
                    }
                }
                manager?.enqueue(request)
            } catch (e: Exception) {
                // Any exception while building or enqueueing is logged and reported by the
                // downloadFailed toast, which names the original fileName.
                logError(e.message, null)
                (
                    getStringWithArgs(
                        activity,
                        R.string.downloadFailed,
                        arrayOf(fileName),
                    )
                ).let {
                    UserInterfaceUtil.showToast(activity, it, true)
                }
            }
        }

        /**
         * Call form of [buildSignedUrl] for callers that pass the cookie parts as they come: a
         * part given as a map (the assignment/announcement cookies) passes its "value" entry.
         */
        fun buildSignedUrl(url: String, keyPairId: Any?, signature: Any?, policy: Any?): String =
            url.buildSignedUrl(keyPairId.cookieValue(), signature.cookieValue(), policy.cookieValue())

        /** buildSignedUrl under the name the e-book assignment screen calls it by. */
        fun getSignedUrl(url: String, keyPairId: Any?, signature: Any?, policy: Any?): String =
            buildSignedUrl(url, keyPairId, signature, policy)

        /**
         * The content folders' form: saves url as title in the public downloads (download), which
         * the system download manager reports; notification and showToast are not used.
         */
        fun downloadFile(context: Context?, url: String, title: String, notification: Boolean?, showToast: Boolean): Unit =
            download(context, url, title)

        /** The URL a download is started from: the signed form (no cookie parts: the plain link). */
        fun getDownloadUrl(url: String, keyPairId: Any?, signature: Any?, policy: Any?): String =
            buildSignedUrl(url, keyPairId, signature, policy)

        /**
         * A Map gives its "value" entry, or its own text when that entry is missing; anything else
         * gives its own toString. So mapOf("value" to "K") and "K" both give "K", and null stays
         * null, which leaves the URL unsigned when it is the key-pair id or signature.
         */
        private fun Any?.cookieValue(): String? = ((this as? Map<*, *>)?.get("value") ?: this)?.toString()

        /**
         * The attachment callers' form of [downloadFile]: openOnComplete opens the file (the
         * preview dialog) instead of saving it; showStartDownload and requestCode are not used.
         */
        fun downloadFile(
            activity: FragmentActivity?,
            fileURl: String,
            fileName: String,
            openOnComplete: Boolean?,
            showStartDownload: Boolean,
            requestCode: Int = 0,
        ): Unit = downloadFile(activity, fileURl, fileName, isPublicDir = true, isPreview = openOnComplete == true)

        /** Saves downloadUrl as filename in the public downloads (no preview); checkFileExists is not used. */
        fun download(context: Context?, downloadUrl: String, filename: String, checkFileExists: Boolean = false): Unit =
            downloadFile(context as? FragmentActivity, downloadUrl, filename, isPublicDir = true, isPreview = false)

        fun getMimeType(url: String): String? {
            // The extension comes from the URL's last path segment, so "notes.pdf" maps to
            // "application/pdf"; an extension with no known type gives null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return extension?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }

        fun writeBodyToFile(
            body: ResponseBody,
            filename: String,
        ): Boolean =
            try {
                // The file is written straight into the public Downloads folder, and the stream
                // replaces any existing file of that name.
                val pdfFile =
                    File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS,
                        ),
                        filename,
                    )
                // Both streams are held in outer vars so the finally block can close whichever was
                // opened, even when the copy throws partway through.
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val fileReader = ByteArray(4096)
                    body.contentLength()
                    body.byteStream().run {
                        inputStream = this
                        FileOutputStream(pdfFile).run {
                            outputStream = this
                            // Copies 4096-byte chunks until read returns -1 at the end of the
                            // stream.
                            while (true) {
                                val read = read(fileReader)
                                if (read == -1) {
                                    break
                                }
                                write(fileReader, 0, read)
                            }
                            flush()
                        }
                    }
                    true
                } catch (e: IOException) {
                    // An IOException while opening or copying returns false, and the file may be
                    // left partly written.
                    false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                // The outer catch turns an IOException thrown by close in the inner finally into
                // false.
                false
            }
    }
}
