/*
 * Unzips an ebook's password-protected Assets.zip into the ebook directory on an IO coroutine
 * while reporting percentages, then deletes the archive and walks the extracted tree, passing each
 * file to EncryptionUtil.encryptFile. The unzip Job is returned to the caller, and the later
 * encryption Job is handed over through onJobCreated. Encryption progress comes from the shared
 * processedFileCount, which is reset and advanced under a lock on the companion. Errors from
 * either phase, and a cancelled unzip, reach onError.
 */
package com.ixrodor.utils

import android.content.Context
import android.util.Base64
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor

class EbookAssetZipUtil {
    companion object {

        /**
         * Shared by every call; only the encryption walk resets or advances it, and it does so
         * while holding the companion lock taken in handleEbookAsset.
         */
        private var processedFileCount = 0

        /**
         * Counts regular files recursively, and a directory whose listFiles returns null counts as
         * 0; for example, a root holding two files and a subfolder of three gives 5.
         */
        private fun countFiles(directory: File): Int {
            return directory.listFiles()?.sumOf { if (it.isDirectory) countFiles(it) else 1 } ?: 0
        }

        private fun extractFilesWithProgress(
            job: CompletableJob,
            file: File,
            totalFiles: Int,
            onComplete: () -> Unit,
            onProgress: (Int) -> Unit,
        ) {

            // Checked on every recursive call, so cancelling the encryption job stops the walk
            // before the next file or folder.
            if (job.isCancelled) return

            try {
                if (file.isDirectory) {
                    file.listFiles()!!.forEach { child ->
                        extractFilesWithProgress(job, child, totalFiles, onComplete, onProgress)
                    }
                } else if (file.exists()) {
                    processedFileCount++
                    //do encrypt

                    EncryptionUtil.encryptFile(file)

                    // With totalFiles 8, the third file reports (3/8)*100 = 37.5, truncated to 37;
                    // the eighth calls onComplete instead of onProgress.
                    when (processedFileCount) {
                        totalFiles -> onComplete()
                        else -> onProgress(((processedFileCount.toDouble() / totalFiles) * 100).toInt())
                    }
                }
            } catch (e: Exception) {
                // Failures are logged here and passed up; the caller reports them through onError.
                e.printStackTrace()
                throw e
            }
        }


        fun handleEbookAsset(
            context: Context,
            ebookId: String,
            onProgress: (Int) -> Unit,
            onJobCreated: (CompletableJob) -> Unit,
            onExtractProgress: (Int) -> Unit = {},
            onComplete: () -> Unit = {},
            onError: (String?) -> Unit = {}
        ): CompletableJob {
            val ebookDir = getEbookDirectory(context, ebookId)

            val zipFilePath = File(ebookDir, "Assets.zip").absolutePath
            val destinationPath = ebookDir.absolutePath
            val job = Job()
            CoroutineScope(Dispatchers.IO + job).launch {
                val zipFile =
                    ZipFile(
                        zipFilePath,
                        Base64.encodeToString(
                            "Book=_${ebookId}_".toByteArray(),
                            Base64.NO_WRAP
                        ).toCharArray()
                    )

                // Makes extractAll return at once and run on a zip4j thread, which is why the
                // progress monitor is polled below.
                zipFile.isRunInThread = true

                val progressMonitor = zipFile.progressMonitor
                try {
                    zipFile.extractAll(destinationPath)

                    // Polls every 100 ms until zip4j is idle; a cancelled coroutine only sets the
                    // cancel flag, and the loop keeps running until zip4j stops.
                    while (progressMonitor.state != ProgressMonitor.State.READY) {
                        if (!isActive) progressMonitor.isCancelAllTasks = true
                        onProgress(progressMonitor.percentDone)
                        Thread.sleep(100)
                    }

                    when (progressMonitor.result) {
                        ProgressMonitor.Result.SUCCESS -> {
                            // Counted before the archive is deleted, so the minus one offsets
                            // Assets.zip itself, which still sits in the destination directory.
                            val totalFiles =
                                countFiles(File(destinationPath)) - 1

                            File(zipFilePath).delete()

                            CoroutineScope(Dispatchers.IO).launch {
                                val extractJob = Job()
                                CoroutineScope(Dispatchers.IO + extractJob).launch {
                                    onJobCreated(extractJob)
                                    try {
                                        // The lock spans the whole walk, so a second ebook's
                                        // encryption waits instead of resetting the counter
                                        // partway through.
                                        synchronized(EbookAssetZipUtil) {
                                            processedFileCount = 0
                                            extractFilesWithProgress(
                                                job = extractJob,
                                                file = File(
                                                    destinationPath
                                                ),
                                                totalFiles = totalFiles,
                                                onComplete = onComplete,
                                                onProgress = onExtractProgress
                                            )
                                        }
                                    } catch (e: Exception) {
                                        onError(e.message)
                                    }
                                }
                            }

                        }
                        ProgressMonitor.Result.ERROR -> {
                            onError(progressMonitor.exception.message)
                        }
                        // Reached after the polling loop set the cancel flag; reports a localized
                        // message rather than exception text.
                        ProgressMonitor.Result.CANCELLED -> {
                            onError(
                                getStringForLocale(context, R.string.cancelled, null)
                            )
                        }
                        else -> {}
                    }
                } catch (exception: Exception) {
                    onError(exception.message)
                }
            }
            // Returned before extraction finishes; cancelling it affects only the unzip phase, not
            // the separately launched encryption job.
            return job
        }

    }
}
