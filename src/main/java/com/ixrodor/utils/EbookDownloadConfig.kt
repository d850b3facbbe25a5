/*
 * Keeps the download state of ebooks in one stored record and drives a single ebook download from
 * user confirmation to a foreground service. configureEbookDownload reads the stored state for a
 * book and then starts a download, reports a pause or a busy downloader, or removes the book's
 * download. startEbookDownload chains saving the detail, a sync fetch, web view caching and
 * resource listing through callbacks, filling the shared pageUrls and thumbnailUrls lists before
 * it hands them to EbookOverallDownloadService. Status writes in this code go through
 * updateEbookStatus, which rebuilds the whole stored list on one background thread; most of the
 * remaining functions are other names for these reads and writes.
 */
package com.ixrodor.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ixrodor.chatroom.components.buildQueryForClasses
import com.ixrodor.extensions.getLocalisedString
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.services.EbookOverallDownloadService
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * Count of downloads started in this process: startEbookDownload adds one once the network check
 * passes, and configureEbookDownload refuses to start another while it is 1 or more.
 */
var activeDownloads = 0

/**
 * Page entries of the current download, filled by the onReady callback of
 * getEbookResourcesForDownload and passed to the service as the pages of
 * EbookHtmlDownloadServicePojo; startEbookDownload clears it at the start of each run.
 */
val pageUrls = arrayListOf<Pair<String?, String?>>()
/**
 * Holds the book's own thumbnail URL as its first entry, followed by the entries delivered through
 * onChapters; it is cleared and reseeded by each startEbookDownload call.
 */
val thumbnailUrls = arrayListOf<String?>()

/** Runs status updates one at a time, in the order they were issued. */
private val ebookStatusDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
/** Held from an update's read to the end of its write, which suspends and frees the thread above. */
private val ebookStatusLock = Mutex()

/**
 * Chooses what a download tap does from the stored state: INITIAL, FAILED or RETRY may start a
 * download after confirmation, PAUSED only calls onPause, DOWNLOADED either restarts or removes
 * the book, and every other state (QUEUED, LOADING, DOWNLOADING) removes the download without
 * asking.
 */
fun configureEbookDownload(
    context: Context,
    pojo: EbookDetailPojo?,
    activity: DashboardActivity?,
    teacherActivity: TeacherDashboardActivity?,
    onStart: () -> Unit,
    onError: (String?) -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onPause: () -> Unit = {},
    createRetrySignal: () -> Signal<Boolean> = { Signal() },
    createConfirmSignal: () -> Signal<Boolean> = { Signal() },
    onDelete: () -> Unit = {},
    onAlreadyDownloaded: () -> Unit = {},
    onResult: (Pair<String?, String?>) -> Unit = {}
) {
    // A new IO scope is made for each call and handed down to saveEbookDetailInDatabase, so the
    // work of one download is not tied to the caller's lifecycle.
    val scope = CoroutineScope(Dispatchers.IO)
    // Read once before the branch, so the guard below uses the state as it was when this call
    // began.
    val isEbookDownloadComplete = isEbookDownloadComplete(pojo?.bookId)
    when (getEbookDownloaderState(pojo?.bookId)) {
        EbookDownloaderState.INITIAL, EbookDownloaderState.FAILED, EbookDownloaderState.RETRY -> {
            // Only one ebook download may run at a time
            if ((getDownloadingEbooks()?.size ?: 0) >= 1 || isEbookDownloadComplete || activeDownloads >= 1) {
                if (!isEbookDownloadComplete) {
                    onAlreadyDownloaded()
                }
                return
            }
            // The download starts only if the confirm signal delivers true; a false value leaves
            // the stored state unchanged.
            createConfirmSignal().observe {
                if (it) {
                    startEbookDownload(
                        context,
                        activity,
                        pojo,
                        teacherActivity,
                        onStart,
                        onCancel,
                        onRetry,
                        onError,
                        onResult,
                        scope
                    )
                }
            }
        }
        EbookDownloaderState.PAUSED -> {
            onPause()
        }
        EbookDownloaderState.DOWNLOADED -> {
            // When isEbookDownloaded holds, a confirmed tap restarts the download; otherwise the
            // retry signal leads to removal of the stored download.
            if (isEbookDownloaded(pojo?.bookId)) {
                createConfirmSignal().observe {
                    if (it) {
                        // Checked again at confirmation time because another download may have
                        // started while the confirmation was pending.
                        if ((getDownloadingEbooks()?.size ?: 0) >= 1 || activeDownloads >= 1) {
                            onAlreadyDownloaded()
                            return@observe
                        }
                        // onCancel and onRetry land in startEbookDownload's onNoNetwork and
                        // onPreparing parameters, so the caller's cancel callback is what runs
                        // when the device is offline.
                        startEbookDownload(
                            context,
                            activity,
                            pojo,
                            teacherActivity,
                            onStart,
                            onCancel,
                            onRetry,
                            onError,
                            onResult,
                            scope
                        )
                    }
                }
            } else createRetrySignal().observe {
                if (it) {
                    // onStart runs before removal begins, so the caller can show progress while
                    // removeEbookFromDownloads works.
                    onStart()
                    removeEbookFromDownloads(
                        context,
                        pojo?.bookId,
                        pojo?.aPolloSubjectId,
                        true,
                        onDelete,
                        onError,
                        onCancel,
                        true
                    )
                }
            }
        }
        else -> removeEbookFromDownloads(
            context,
            pojo?.bookId,
            pojo?.aPolloSubjectId,
            false,
            onDelete,
            onError,
            onCancel
        )
    }
}

/**
 * Returns the ebooks list of the first stored EbookDownloadPojo, or null when the query cannot be
 * built or no record exists yet.
 */
fun getEbookDownloads() =
    buildQueryForClasses(
        EbookDownloadDataPojo::class.java,
        EbookDownloadPojo::class
    )?.findFirst()?.ebooks

/**
 * Keeps only entries whose status string is exactly "DOWNLOADING"; it is null rather than empty
 * when no record exists, which is why callers use ?.size ?: 0.
 */
fun getDownloadingEbooks() = getEbookDownloads()?.filter {
    it.downloadStatus == "DOWNLOADING"
}

/**
 * Maps the stored status string of the first matching entry to the enum; a missing entry, a null
 * status or an unknown string all give INITIAL, so for example "PAUSED" gives PAUSED while
 * "paused" falls to INITIAL.
 */
fun getEbookDownloaderState(ebookId: String?) =
    getEbookDownloads()?.filter {
        it.ebookId.isValid()
    }?.find {
        it.ebookId == ebookId
    }?.downloadStatus?.run {
        when (this) {
            "QUEUED" -> EbookDownloaderState.QUEUED
            "LOADING" -> EbookDownloaderState.LOADING
            "DOWNLOADING" -> EbookDownloaderState.DOWNLOADING
            "DOWNLOADED" -> EbookDownloaderState.DOWNLOADED
            "FAILED" -> EbookDownloaderState.FAILED
            "PAUSED" -> EbookDownloaderState.PAUSED
            else -> EbookDownloaderState.INITIAL
        }
    } ?: EbookDownloaderState.INITIAL

/**
 * True only when an entry has this id, the status "DOWNLOADED" and passes isValid; no record or no
 * such entry gives false.
 */
fun isEbookDownloadComplete(ebookId: String?) =
    getEbookDownloads()?.find {
        it.ebookId == ebookId && it.downloadStatus == "DOWNLOADED"
    }?.isValid() ?: false

/**
 * Asks for the previously downloaded list with isOffline = true and reports whether it holds a
 * valid entry with this eBookId; an error is reported as false rather than passed on.
 */
fun isEbookPreviouslyDownloaded(ebookId: String?, function: (Boolean) -> Unit) {
    EbookViewingUtil.getPreviouslyDownloadedEbooks(
        isOffline = true,
        onSuccess = { downloadedEbooks ->
            function(downloadedEbooks.find { it.eBookId == ebookId }?.isValid() ?: false)
        },
        onError = {
            function(false)
        }
    )
}

/**
 * Runs the download as nested callbacks: save the detail, fetch previous downloads, fetch sync
 * data, show a notification, cache the web view, then list resources and start the service for the
 * first URL with content. Any failure along the way ends in deleteOngoingDownload with the same
 * id.
 */
fun startEbookDownload(
    context: Context,
    activity: DashboardActivity?,
    pojo: EbookDetailPojo?,
    teacherActivity: TeacherDashboardActivity?,
    onStarted: () -> Unit,
    onNoNetwork: () -> Unit,
    onPreparing: () -> Unit,
    onError: (String?) -> Unit,
    onResult: (Pair<String?, String?>) -> Unit = {},
    scope: CoroutineScope
) {
    // The helper's progress gate and active flag are reset before anything else, so progress from
    // an earlier download does not carry into this one.
    EbookOverallDownloadHelper.downloadActive = false
    EbookOverallDownloadHelper.lastProgress = 0
    // Both lists are cleared before the thumbnail is added, so index 0 of thumbnailUrls is always
    // this book's thumbnail.
    thumbnailUrls.clear()
    pageUrls.clear()
    thumbnailUrls.add(pojo?.thumbnailUrl)
    // With no network nothing is recorded and only onNoNetwork runs, so activeDownloads and the
    // stored status stay as they were.
    if (NetworkUtil.isNetworkAvailable(context)) {
        // One random number in 0 to 999999 serves both as the notification id and as the
        // downloadId stored for this book.
        val id = (0..999999).random(Random)
        EbookOverallDownloadHelper.notificationId = id
        // The INITIAL status is queued before onStarted runs, but the write finishes later on the
        // status thread, so onStarted may still read the old state.
        updateEbookStatus(pojo?.bookId, EbookDownloaderState.INITIAL, id)
        onStarted()
        activeDownloads += 1
        // The first lambda runs after the detail is saved; the second turns a save error into
        // deleteOngoingDownload with the error's text, which may be null.
        saveEbookDetailInDatabase(pojo, {
            // A network error at this step goes to onNoNetwork instead of deleteOngoingDownload,
            // so no ongoing download is deleted for it.
            EbookViewingUtil.getPreviouslyDownloadedEbooks(
                ebookId = DeviceUtil.getAndroidId(context),
                isConnected = true,
                onSuccess = {
                    EbookOfflineSyncUtil.getAndSaveEbookSyncData(
                        ebookId = pojo?.bookId.toString(),
                        timestamp = pojo?.aPolloSubjectId.toString(),
                        isConnected = { true },
                        result = mapOf(
                            "SUCCESS" to { _: Any? ->
                                val builder = EbookOverallDownloadHelper.showDownloadNotification(
                                    context,
                                    pojo?.bookName,
                                    true
                                )
                                // Posts progress 0 on the new notification with the same id, so
                                // later updates replace it rather than adding another.
                                EbookOverallDownloadHelper.updateDownloadProgress(
                                    context,
                                    id,
                                    builder,
                                    pojo?.bookId,
                                    0
                                )
                                EbookOverallDownloadHelper.webViewCached = false
                                // onPreparing runs only after the web view cache is ready; a
                                // caching failure calls onError(null) and then deletes the ongoing
                                // download with the failure message.
                                EbookOverallDownloadHelper.cacheWebViewForOffline(
                                    context,
                                    activity,
                                    teacherActivity,
                                    onCacheReady = {
                                        onPreparing()
                                        EbookOverallDownloadHelper.cancelAllNotifications(context)
                                        EbookOverallDownloadHelper.updateDownloadProgress(
                                            context,
                                            id,
                                            builder,
                                            pojo?.bookId,
                                            0
                                        )
                                        EbookDownloaderUtil.getEbookResourcesForDownload(
                                            context = context,
                                            pojo?.bookId,
                                            pojo?.aPolloSubjectId,
                                            onChapters = {
                                                thumbnailUrls.addAll(it)
                                            },
                                            onReady = {
                                                pageUrls.addAll(it)
                                            },
                                            onFailure = onResult,
                                            onUrlsDone = {
                                                EbookOverallDownloadHelper.deleteOngoingDownload(
                                                    context,
                                                    id,
                                                    pojo?.bookId,
                                                    pojo?.aPolloSubjectId,
                                                    errorMessage = it
                                                )
                                            },
                                            onNetworkError = {
                                                EbookOverallDownloadHelper.deleteOngoingDownload(
                                                    context,
                                                    id,
                                                    pojo?.bookId,
                                                    pojo?.aPolloSubjectId,
                                                    errorMessage = context.getLocalisedString(
                                                        R.string.noInternetConnection,
                                                        null
                                                    )
                                                )
                                            },
                                            onUrlReady = {
                                                val (url, urlConnection) = Pair(
                                                    it,
                                                    URL(it).openConnection()
                                                )
                                                val contentLength = urlConnection.contentLength
                                                (urlConnection as? HttpURLConnection)?.disconnect()
                                                if (contentLength > 0) {
                                                    // Inside the let block below, pojo names the new
                                                    // EbookHtmlDownloadServicePojo, not the
                                                    // EbookDetailPojo argument, so pojo.bookId reads
                                                    // from the service object.
                                                    Intent(
                                                        context,
                                                        EbookOverallDownloadService::class.java
                                                    ).also { intent ->
                                                        EbookHtmlDownloadServicePojo(
                                                            bookId = pojo?.bookId,
                                                            bookName = pojo?.bookName,
                                                            subjectId = pojo?.aPolloSubjectId,
                                                            pages = pageUrls
                                                        ).let { pojo ->
                                                            intent.putExtra(
                                                                "EBOOK", pojo.bookId
                                                            )
                                                            // The service receives the book id, the whole
                                                            // service object, the probed URL and the
                                                            // notification id under these four keys; renaming a
                                                            // key changes what the service finds under it.
                                                            intent.putExtra(
                                                                "BOOK", pojo
                                                            )
                                                            intent.putExtra(
                                                                "URL", url
                                                            )
                                                            intent.putExtra(
                                                                "NOTIFICATION", id
                                                            )
                                                            // stopDownloadService is called before each start,
                                                            // so every URL that passes the length check restarts
                                                            // the service with a fresh intent.
                                                            EbookOverallDownloadHelper.stopDownloadService(
                                                                context
                                                            )
                                                            ContextCompat.startForegroundService(
                                                                context,
                                                                intent
                                                            )
                                                        }
                                                    }
                                                } else EbookOverallDownloadHelper.deleteOngoingDownload(
                                                    context,
                                                    id,
                                                    pojo?.bookId,
                                                    pojo?.aPolloSubjectId,
                                                    errorMessage = context.getLocalisedString(
                                                        R.string.noPagesToDownload,
                                                        null
                                                    )
                                                )
                                            },
                                            downloadDir = getEbookDirectory(context, pojo?.bookId)
                                        )
                                    },
                                    onFailure = {
                                        onError(null)
                                        EbookOverallDownloadHelper.deleteOngoingDownload(
                                            context,
                                            id,
                                            pojo?.bookId,
                                            pojo?.aPolloSubjectId,
                                            errorMessage = it
                                        )
                                    }
                                )
                            },
                            "ERROR" to { errorMessage: Any? ->
                                EbookOverallDownloadHelper.deleteOngoingDownload(
                                    context,
                                    id,
                                    pojo?.bookId,
                                    pojo?.aPolloSubjectId,
                                    errorMessage = errorMessage?.toString() ?: context.getLocalisedString(
                                        R.string.somethingWentWrong,
                                        null
                                    )
                                )
                            }
                        )
                    )
                },
                onError = { errorMessage: String? ->
                    EbookOverallDownloadHelper.deleteOngoingDownload(
                        context,
                        id,
                        pojo?.bookId,
                        pojo?.aPolloSubjectId,
                        errorMessage = errorMessage
                    )
                },
                onNetworkError = onNoNetwork
            )
        }, { errorMessage: Any? ->
            EbookOverallDownloadHelper.deleteOngoingDownload(
                context,
                id,
                pojo?.bookId,
                pojo?.aPolloSubjectId,
                errorMessage = errorMessage?.toString()
            )
        }, scope, false)
    } else onNoNetwork()
}

/**
 * Rebuilds the stored list with this book's entry replaced and saves it as a new record. For
 * example, with [A: DOWNLOADED, B: DOWNLOADING] and a call (B, PAUSED, id 7, percentage 40) the
 * saved list is [A: DOWNLOADED, B: PAUSED, downloadId 7, 40]; the updated book always moves to the
 * end.
 */
fun updateEbookStatus(
    ebookId: String?,
    state: EbookDownloaderState,
    id: Int? = null,
    percentage: Int = 0,
    isDeleting: Boolean = false,
    failedZipExtraction: Boolean = true
) {
    // The call returns at once; updates run in issue order, each reading the list only after the
    // previous write has finished.
    CoroutineScope(ebookStatusDispatcher).launch { ebookStatusLock.withLock {
    realmListOf<EbookDownloadDataPojo>().apply list@{
        // distinctBy keeps the first entry for each id, so duplicate entries collapse to one on
        // every write.
        getEbookDownloads()?.distinctBy { it.ebookId }?.forEach {
            // Entries for this book and entries with a null or empty id are dropped; each kept
            // entry is copied field by field into a fresh object.
            if (it.ebookId != ebookId && it.ebookId.isNotNullOrEmpty())
                add(
                    EbookDownloadDataPojo().apply {
                        this.ebookId = it.ebookId
                        downloadStatus = it.downloadStatus
                        downloadId = it.downloadId
                        currentDownloadPercentage = it.currentDownloadPercentage
                        this.failedZipExtraction = it.failedZipExtraction
                    }
                )
        }
        // With isDeleting true no new entry is added, so the book disappears from the list and its
        // state later reads as INITIAL.
        if (!isDeleting)
            add(
                EbookDownloadDataPojo().apply {
                    this.ebookId = ebookId
                    downloadStatus = state.name
                    // A null id is stored as 0; failedZipExtraction defaults to true, and every
                    // wrapper below omits it, so they always store true.
                    downloadId = id ?: 0
                    currentDownloadPercentage = percentage
                    this.failedZipExtraction = failedZipExtraction
                }
            )
        // The update runs later on a background thread, so a read straight after this call may
        // still see the old list.
        run {
            // The rebuilt list goes out as a new EbookDownloadPojo through insertForResult with
            // true; readers then see only this list.
            buildQueryForClasses(
                EbookDownloadDataPojo::class.java,
                EbookDownloadPojo::class
            )?.insertForResult(
                EbookDownloadPojo().apply {
                    // this@list is the realm list being built above, holding the copied entries
                    // plus the new one.
                    ebooks = this@list
                },
                true
            )
        }
    }
    } }
}

// The download screens ask for the same state under these names.

fun getDownloadState(ebookId: String?) = getEbookDownloaderState(ebookId)

/**
 * The receiver string is taken as the ebook id, so null gives INITIAL like any unknown book.
 */
fun String?.getDownloaderState() = getEbookDownloaderState(this)

fun isDownloadComplete(ebookId: String?) = isEbookDownloadComplete(ebookId)

fun getEbookDownloadConfigList() = getEbookDownloads()

/**
 * orEmpty turns a missing record into an empty list, unlike getDownloadingEbooks, which returns
 * null.
 */
fun getPendingDownloads() = getDownloadingEbooks().orEmpty()

fun getDownloadDataList() = getEbookDownloads()

val ebookDownloadConfigs get() = getEbookDownloads()

fun getEbookDownloadConfig() = getEbookDownloads()

/**
 * failedZipExtraction is not passed, so it is saved as true.
 */
fun updateEbookDownloadConfig(
    ebookId: String?,
    state: EbookDownloaderState,
    id: Int? = null,
    percentage: Int = 0,
    isDeleting: Boolean = false
) = updateEbookStatus(ebookId, state, id, percentage, isDeleting)

/**
 * progress becomes the stored percentage; isDeleting stays false, so the entry is always kept.
 */
fun setDownloadState(ebookId: String?, state: EbookDownloaderState, id: Int? = null, progress: Int = 0) =
    updateEbookStatus(ebookId, state, id, progress)

/** Calls back with whether the ebook was downloaded before (isEbookPreviouslyDownloaded). */
fun observeDownloadState(ebookId: String?, onResult: (Boolean) -> Unit) =
    isEbookPreviouslyDownloaded(ebookId, onResult)

// The download service reads the page and thumbnail lists of the current download under these
// names, and resets the progress gate of EbookOverallDownloadHelper through downloadProgress.

val ebookPages get() = pageUrls

val ivyResourceList get() = thumbnailUrls

/**
 * Reads and writes EbookOverallDownloadHelper.lastProgress directly, the same field
 * startEbookDownload sets to 0 when a download begins.
 */
var downloadProgress: Int
    get() = EbookOverallDownloadHelper.lastProgress
    set(value) {
        EbookOverallDownloadHelper.lastProgress = value
    }

/**
 * isBackPressed is passed as isDeleting, so true removes the book's entry instead of storing the
 * given state.
 */
fun updateEbookDownloadState(
    eBookId: String?,
    state: EbookDownloaderState,
    id: Int? = null,
    ebookDownloadPercentage: Int = 0,
    isBackPressed: Boolean = false
) = updateEbookStatus(eBookId, state, id, ebookDownloadPercentage, isBackPressed)

fun ebookDownloadList() = getEbookDownloads()

/** A book counts as download-enabled once its download has completed (see [isEbookDownloadComplete]). */
fun isEbookDownloadEnabled(ebookId: String?) = isEbookDownloadComplete(ebookId)

/** Id of the e-book whose detail page is open, set by its presenter. */
var downloadEbookId: String? = null

/**
 * The property downloadEbookId already has a JVM setter named setDownloadEbookId, so this function
 * needs another JVM name to compile.
 */
@JvmName("setDownloadEbookIdOf")
fun setDownloadEbookId(ebookId: String?) {
    downloadEbookId = ebookId
}

fun getEbookDownloadList() = getEbookDownloads()

fun getDownloadStatus(ebookId: String?) = getEbookDownloaderState(ebookId)

/**
 * isDelete true removes the entry; newStatus is then not saved.
 */
fun updateDownloadStatus(
    ebookId: String?,
    newStatus: EbookDownloaderState,
    id: Int? = null,
    progress: Int = 0,
    isDelete: Boolean = false
) = updateEbookStatus(ebookId, newStatus, id, progress, isDelete)
