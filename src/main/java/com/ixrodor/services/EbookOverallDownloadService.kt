/*
 * Runs one ebook download as a foreground service, chaining stages so that each starts from the
 * previous stage's success callback. onStartCommand reads the book id, notification id and URL
 * from the intent extras and promotes the service to the foreground with a progress notification.
 * It then runs the asset download, the page downloads, the thumbnail download and the asset zip
 * handling, and finally preloads a web view before marking the book downloaded. Every error
 * callback goes through deleteOngoingDownload with stopSelf as its finishing action. downloadJob
 * is reassigned as each stage starts, so onDestroy cancels whichever stage currently holds it.
 */
package com.ixrodor.services

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.view.ViewGroup
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.nepal.R
import com.ixrodor.utils.EBookResourceDownloadHelper
import com.ixrodor.utils.EbookAssetZipUtil
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.EbookDownloaderUtil
import com.ixrodor.utils.EbookOverallDownloadHelper
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.createNotificationChannel
import com.ixrodor.utils.downloadProgress
import com.ixrodor.utils.ebookPages
import com.ixrodor.utils.findEbookDetailById
import com.ixrodor.utils.getEbookDirectory
import com.ixrodor.utils.ivyResourceList
import com.ixrodor.utils.setDownloadState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.Call

class EbookOverallDownloadService : Service() {
    /**
     * Points at the most recently started stage's job, because each stage overwrites it; the error
     * callbacks and onDestroy cancel through it.
     */
    private var downloadJob: Job? = null
    /**
     * Holds the network call returned by the asset download stage so that onDestroy can cancel it.
     */
    private var downloadCall: Call? = null

    /**
     * Started-only service: returning null means clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Creates the "EBOOK" channel when the service is created, before onStartCommand builds
        // and posts its notification.
        createNotificationChannel(applicationContext, "EBOOK")
    }

    override fun onDestroy() {
        // Resets the shared notification id on the helper, then cancels the current stage's job
        // and call so stopping the service also halts the transfer.
        EbookOverallDownloadHelper.notificationId = 0
        downloadJob?.cancel()
        downloadCall?.cancel()
        super.onDestroy()
        Runtime.getRuntime().gc()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Missing extras leave the id and URL null and the notification id 0; startForeground
        // rejects an id of 0, which lands in the catch below.
        val ebookId = intent?.extras?.getString("EBOOK")
        val notificationId = intent?.extras?.getInt("NOTIFICATION") ?: 0
        val bookUrl = intent?.extras?.getString("URL")

        // May be null; the calls below pass its fields with safe calls.
        val ebookObject = findEbookDetailById(ebookId)

        // Drops references from any earlier start command; the stages below assign them again.
        downloadJob = null
        downloadCall = null

        // btnClick ensures the pages' completion callback starts the thumbnail stage at most once,
        // and allDone does the same for the zip stage inside it.
        var btnClick = false
        var allDone = false

        val builderObj = EbookOverallDownloadHelper.showDownloadNotification(
            applicationContext,
            ebookObject?.bookName,
            showNotification = true
        )

        try {
            // On Android 13 and later, the data sync service type is passed explicitly; older
            // versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.startForeground(
                    notificationId,
                    builderObj.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(notificationId, builderObj.build())
            }
        } catch (e: Exception) {
            // If promotion to the foreground fails, the partial download is deleted with a
            // localized generic error, and the helper's callback stops the service.
            EbookOverallDownloadHelper.deleteOngoingDownload(
                applicationContext, notificationId,
                ebookObject?.bookId, ebookObject?.aPolloSubjectId, { stopSelf() },
                applicationContext.getStringForLocale(R.string.somethingWentWrong)
            )
            return START_NOT_STICKY
        }

        // Returns a job and call pair, read after this call; the first lambda runs when the assets
        // are ready and the second on failure.
        val result = EBookResourceDownloadHelper.startAssetDownload(applicationContext, ebookObject, bookUrl,
            notificationId, builderObj,{
                val applicationContext = applicationContext

                val book = getEbookDirectory(applicationContext, ebookId)
                val cacheDir = File(applicationContext?.cacheDir, "http-cache")
                // Page downloads share an OkHttp disk cache of 10 * 1024 * 1024 = 10,485,760 bytes
                // under cacheDir/http-cache.
                val cache = Cache(cacheDir, 10 * 1024 * 1024L)

                // Arguments after bookId are the error callback, then the completion callback that
                // starts the thumbnail stage.
                downloadJob = EbookDownloaderUtil.downloadAllPages(
                    applicationContext,
                    ebookPages,
                    book,
                    cache,
                    notificationId,
                    builderObj,
                    ebookObject?.bookId!!,
                    { err ->
                        if (downloadJob?.isCancelled == false) {
                            // Reports and deletes only while the job is not cancelled, so a
                            // deliberate cancellation does not show an error or remove files
                            // twice.
                            EbookOverallDownloadHelper.deleteOngoingDownload(
                                applicationContext, notificationId,
                                ebookObject?.bookId, ebookObject?.aPolloSubjectId, { stopSelf() }, err
                            )

                        }
                        downloadJob?.cancel()
                    },
                    {
                        if (!btnClick) {
                            btnClick = true
                            var initialCallValue = 0
                            // Downloads ivyResourceList into "<bookId>/thumbnails" under the
                            // "eBooks" subfolder; its job replaces the pages job in downloadJob.
                            downloadJob = IvyResourceDownloader.startDownload(
                                applicationContext,
                                ivyResourceList, "${ebookObject?.bookId}/thumbnails", subFolder = "eBooks",
                                onComplete =
                                { // onComplete
                                    val applicationContext = applicationContext

                                    var initialCallValue = 0
                                    var lastZipProgress = 0
                                    if (!allDone) {
                                        allDone = true

                                        // Callbacks in order: asset progress, job handoff, zip
                                        // progress, completion, error.
                                        downloadJob = EbookAssetZipUtil.handleEbookAsset(
                                            applicationContext,
                                            ebookObject?.bookId!!,
                                            { progress ->
                                                if ((progress - initialCallValue) >= 3) {
                                                    initialCallValue = progress
                                                    EbookOverallDownloadHelper.updateDownloadProgress(
                                                        applicationContext,
                                                        notificationId,
                                                        builderObj,
                                                        ebookObject?.bookId,
                                                        (progress.toDouble() / 100 * 45).toInt() + 45,
                                                    )
                                                }
                                            },
                                            {
                                                // Lets the inner stage hand over its own job so that
                                                // cancellation reaches whatever is running now.
                                                downloadJob = it
                                            },
                                            { progress ->
                                                if ((progress - lastZipProgress) >= 10) {
                                                    lastZipProgress = progress
                                                    EbookOverallDownloadHelper.updateDownloadProgress(
                                                        applicationContext,
                                                        notificationId,
                                                        builderObj,
                                                        ebookObject?.bookId,
                                                        (progress.toDouble() / 100 * 10).toInt() + 90,
                                                    )

                                                }
                                            },
                                            {
                                                // The web view is created and used on the Main
                                                // dispatcher; its 0 by 0 layout params mean nothing
                                                // is sized for display.
                                                CoroutineScope(Main).launch {
                                                    val ebookWebView = EbookWebViewComponent(this@EbookOverallDownloadService.applicationContext)

                                                    ebookWebView.layoutParams = ViewGroup.LayoutParams(
                                                        0, 0
                                                    )
                                                    // Preloads the book for offline use with the stored
                                                    // "EBOOK_SYNC_VERSION" preference; the trailing
                                                    // lambda runs once the preload finishes.
                                                    ebookWebView.preloadWebViewForOffline(
                                                    PreferenceUtil.getString(
                                                    applicationContext,"EBOOK_SYNC_VERSION")
                                                ) {
                                                    // Clears the shared progress counter and records the
                                                    // book as DOWNLOADED at 100 before the service
                                                    // stops.
                                                    downloadProgress = 0
                                                    setDownloadState(
                                                        ebookId,
                                                        EbookDownloaderState.DOWNLOADED,
                                                        progress = 100
                                                    )

                                                    EbookOverallDownloadHelper.downloadActive = true
                                                    downloadJob?.cancel()
                                                    stopSelf()
                                                }
                                            }},
                                            { err ->
                                                downloadJob?.cancel()
                                                // A zip stage failure cancels the current job first,
                                                // then deletes the partial download and stops via
                                                // the helper.
                                                EbookOverallDownloadHelper.deleteOngoingDownload(
                                                    applicationContext, notificationId,
                                                    ebookObject?.bookId, ebookObject?.aPolloSubjectId, { stopSelf() }, err
                                                )
                                            })

                                    }
                                },
                                onError = { err ->
                                    if (downloadJob?.isCancelled == false) {
                                        // When no network is available, the raw error is replaced
                                        // by the localized no-internet message.
                                        EbookOverallDownloadHelper.deleteOngoingDownload(
                                            applicationContext, notificationId,
                                            ebookObject?.bookId, ebookObject?.aPolloSubjectId, { stopSelf() },
                                            if (!NetworkUtil.isNetworkAvailable(applicationContext))
                                                applicationContext.getStringForLocale(R.string.noInternetToDownloadEbook)
                                            else err
                                        )
                                    }
                                    downloadJob?.cancel()
                                },
                                onDownloadProgress = { progress ->
                                    if ((progress - initialCallValue) >= 5) {
                                        initialCallValue = progress
                                        EbookOverallDownloadHelper.updateDownloadProgress(
                                            applicationContext,
                                            notificationId, builderObj, ebookObject?.bookId,
                                            (progress.toDouble() / 100 * 25).toInt() + 50,
                                        )
                                    }
                                }
                            )
                        }
                    })

            },{err ->
                EbookOverallDownloadHelper.deleteOngoingDownload(
                    applicationContext, notificationId,
                    ebookObject?.bookId, ebookObject?.aPolloSubjectId, { stopSelf() }, err
                )
            })

        // Stores the first stage's job and call for onDestroy; later stages overwrite downloadJob
        // from their own callbacks.
        downloadJob = result?.first
        downloadCall = result?.second

        // The service is not recreated if the system kills it; a new start command is needed to
        // download again.
        return START_NOT_STICKY
    }
}
