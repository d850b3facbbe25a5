/*
 * Downloads a file through the system DownloadManager on behalf of a FragmentActivity. On Android
 * 9 and below, downloadFile first requires the write-storage permission; on newer versions it goes
 * straight to enqueueDownload. enqueueDownload cleans the file name, picks a MIME type from the
 * name or else from the URL, and enqueues the request. A toast is shown when the download starts,
 * and again if any step throws.
 */
package com.ixrodor.chatroom.utils

import android.Manifest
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
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.nepal.R

class DownloadUtil {

    companion object {

        fun downloadFile(
            act: FragmentActivity?,
            filePath: String,
            fileName: String,
            isImage: Boolean?
        ) {
            // Android 9 (API 28) and below need WRITE_EXTERNAL_STORAGE to write to public storage.
            // On these versions a null act means nothing happens and no toast is shown.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (isNotNull(act)) act!!.run {
                    val permissionCheckWrite =
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {

                        // When a rationale is due, only the explanatory toast is shown and no
                        // permission request is made.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(
                                this,
                                "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        // After requesting the permission, this call returns without downloading.
                        // Code 100 is the request code the permission result will carry.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                        )
                        return
                    }
                    // the download is started only when permission was already granted
                    enqueueDownload(act, filePath, fileName, isImage)
                }
            } else
                enqueueDownload(act, filePath, fileName, isImage)
        }

        fun enqueueDownload(
            act: FragmentActivity?,
            filePath: String,
            fileName: String,
            isImage: Boolean?
        ) {
            try {
                // Each listed character becomes an underscore, e.g. "my file?.pdf" becomes
                // "my_file_.pdf". Dots are kept, so the extension survives.
                var sanitizedFilename = fileName.replace("[$,#: &@<>{}`=+?\"/|!*']".toRegex(), "_")

                // The toast shows the name as given, not the cleaned one.
                UserInterfaceUtil.showToast(
                    act,
                    act.getStringX(R.string.downloadStarted, arrayOf(fileName)),
                    true
                )

                // A null act gives a null manager, so the enqueue below is skipped even though the
                // start toast has already shown.
                val downloadManager = act?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                val downloadUri: Uri = Uri.parse(filePath)
                // DownloadManager.Request throws for URIs that are not http or https. The catch
                // below turns that into the failed toast.
                val request = DownloadManager.Request(
                    downloadUri
                )

                val mime = MimeTypeMap.getSingleton()
                // The MIME type is looked up from the cleaned name first. A name without a known
                // extension falls back to the URL's extension.
                val fileExtensionMime = MimeTypeMap.getFileExtensionFromUrl(sanitizedFilename)
                var mimeType: String? = fileExtensionMime?.let { mime.getMimeTypeFromExtension(it) }
                val url = filePath
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
                if (mimeType.isNullOrEmpty()) {
                    mimeType = MimeTypeMap.getFileExtensionFromUrl(url)?.let { mime.getMimeTypeFromExtension(it) }
                    // The URL's extension is added to the title and destination name whenever the
                    // name gave no MIME type. For example, "report" with a URL ending "a.pdf"
                    // becomes "report.pdf", even if no MIME type is found for pdf.
                    if (!fileExtension.isNullOrEmpty()) sanitizedFilename = "$sanitizedFilename.$fileExtension"
                }
                request.apply {
                    // The download may use Wi-Fi or mobile data but not roaming. Its notification
                    // stays visible after completion.
                    setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                    )
                    setAllowedOverRoaming(false)
                    setMimeType(mimeType)
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setTitle(sanitizedFilename)
                }
                // Images go to the public Downloads folder. Anything else, including a null flag,
                // goes to the app's own external Downloads folder.
                if (isImage == true)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        sanitizedFilename
                    )
                else request.setDestinationInExternalFilesDir(
                    act,
                    Environment.DIRECTORY_DOWNLOADS,
                    sanitizedFilename
                )

                downloadManager?.enqueue(request)
            } catch (e: Exception) {
                // Any exception while building or enqueueing the request ends here, with the
                // original file name in the toast.
                UserInterfaceUtil.showToast(
                    act,
                    act.getStringX(R.string.downloadFailed, arrayOf(fileName)),
                    true
                )
            }
        }
    }
}
