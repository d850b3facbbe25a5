/*
 * Wraps the ExoPlayer DownloadManager of one lazily created IvyDownloadService and drives it by
 * sending DownloadService intents (add, remove, set stop reason) through the application context.
 * Beside the manager's own index it keeps two side stores: the shared DownloadResult.results map
 * of id to title for downloads started or resumed here, and a preference map of id to URI that the
 * listener in init fills on completion. downloadVideo fetches video details, queues the stream,
 * then enqueues a WorkManager job for the images and audio referenced in the video's annotations.
 * Progress and completion are exposed as flows that re-read the manager about once a second.
 */
package com.ixrodor.ivy.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkManagerImpl
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Util
import com.ixrodor.ivy.IvyApplication
import com.ixrodor.ivy.IvyModel
import com.ixrodor.ivy.IvyPlayer
import com.ixrodor.ivy.api.ErrorPojo
import com.ixrodor.ivy.api.Result
import com.ixrodor.ivy.components.downloadButton.DownloadState
import com.ixrodor.ivy.ivyQuiz.helper.html.HtmlParser
import com.ixrodor.ivy.normalizeAnnotations
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.ivy.utils.PreferenceUtil
import com.ixrodor.ivy.utils.isEmptyMap
import com.ixrodor.ivy.wokers.IvyResourceWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

/**
 * As an object, init runs once, on first access to any member, so the listener is attached before
 * any method here uses the manager; that first access also creates the service through getService.
 */
object IvyDownloadUtil {

    /**
     * Created by the first getService call and reused afterwards; nothing here resets it.
     */
    private var downloadService: IvyDownloadService? = null
    /**
     * Holds the flow built by the latest subscribeToDownloadProgress call; each call replaces it.
     */
    private var progressFlow: Flow<Float>? = null

    init {
        // Persists finished downloads and drops the ones rejected with a 403
        getService().getDownloadManager().addListener(object : DownloadManager.Listener {
            // Runs on every state change; the 403 check is independent of the completion branch
            // and only looks at the text of the exception message.
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, exception: Exception?) {
                if (download.state == Download.STATE_COMPLETED) {
                    // Read-modify-write of the whole preference map: load, put id to URI, save; a
                    // repeated completion overwrites the same key.
                    val map = PreferenceUtil.getDownloadedList(IvyApplication.appContext!!)
                    map[download.request.id] = download.request.uri.toString()
                    PreferenceUtil.saveDownloadedList(IvyApplication.appContext!!, map)
                }
                if (exception?.message?.contains("403") == true) {
                    // Passing true also deletes the entry that the completion branch may have
                    // saved, and asks the service to remove the download.
                    removeDownload(download.request.id, true)
                }
            }

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                // Fires for every removal, including those sent by removeDownload and
                // clearDownloads.
                OfflineUtil.updateSignal(IvyApplication.appContext!!)
            }

        })
    }

    // Returns the list of completed download ids
    fun getCompletedDownloadIds(): ArrayList<String> {
        val downloadManager = getService().getDownloadManager()
        // Reads the persisted index rather than currentDownloads, so downloads finished in earlier
        // runs are included.
        val completedDownloads = downloadManager.downloadIndex.getDownloads(
            Download.STATE_COMPLETED
        )
        val downloadIds = ArrayList<String>()
        while (completedDownloads.moveToNext()) {
            val download: Download = completedDownloads.download
            downloadIds.add(download.request.id)
        }
        return downloadIds
    }

    fun getDownloadProgress(id: String?): Float? {
        // currentDownloads holds only downloads the manager is still working on, so a completed or
        // unknown id yields null here rather than 100.
        val allDownloads = getService().getDownloadManager().currentDownloads
        val download = allDownloads.find {
            it.request.id == id
        }
        // ExoPlayer reports -1 when the total length is unknown; subscribeToDownloadProgress
        // treats that as a stop signal.
        return download?.percentDownloaded
    }

    fun getDownloadState(id: String?): DownloadState {
        val downloadManager = getService().getDownloadManager()
        // Reads the persisted index, so the reported state survives app restarts.
        val download = downloadManager.downloadIndex.getDownload(id.orEmpty())
        // RESTARTING is shown as DOWNLOADING; a missing entry and STATE_REMOVING both fall through
        // to INITIAL.
        return when (download?.state) {
            Download.STATE_QUEUED -> DownloadState.QUEUED
            Download.STATE_STOPPED -> DownloadState.PAUSED
            Download.STATE_DOWNLOADING -> DownloadState.DOWNLOADING
            Download.STATE_COMPLETED -> DownloadState.COMPLETED
            Download.STATE_FAILED -> DownloadState.FAILED
            Download.STATE_RESTARTING -> DownloadState.DOWNLOADING
            else -> DownloadState.INITIAL
        }
    }

    // Returns the downloads currently tracked by the download manager
    fun getCurrentDownloads(): List<Download> {
        val downloadManager = getService().getDownloadManager()
        return downloadManager.currentDownloads
    }

    fun getCurrentDownloadIds(): ArrayList<String> {
        val downloadManager = getService().getDownloadManager()
        val downloads = downloadManager.currentDownloads
        // Copies the ids into a new list, so later manager changes don't alter the returned value.
        return ArrayList(downloads.map { it.request.id })
    }

    fun getSavedDownloads(): HashMap<String, String> {
        // The id-to-URI map written by the completion listener; IvyApplication.appContext must
        // already be set.
        return PreferenceUtil.getDownloadedList(IvyApplication.appContext!!)
    }

    // Pending download ids
    fun getPendingDownloadIds(): List<String> {
        // Ids started or resumed through this object and not yet removed or cleared; the returned
        // list is a snapshot.
        return DownloadResult.results.keys.toList()
    }

    // failed download ids
    fun getFailedDownloadIds(): List<String> {
        // Any exception while reading the index yields an empty list instead of propagating.
        return try {
            val failedDownloads = getService().getDownloadManager().downloadIndex.getDownloads(
                Download.STATE_FAILED
            )

            val downloadIds = mutableListOf<String>()
            while (failedDownloads.moveToNext()) {
                val download = failedDownloads.download
                downloadIds.add(download.request.id)
            }
            downloadIds
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getService(): IvyDownloadService {
        // Lazy creation; the same instance is returned for the rest of the process.
        if (downloadService == null) {
            downloadService = IvyDownloadService()
        }
        return downloadService!!
    }

    /** The download service, under the name other classes use. */
    fun getInstance(): IvyDownloadService = getService()

    /** True while any download is queued or running. */
    fun isDownloadInProgress(): Boolean = getCurrentDownloads().any {
        // STOPPED, FAILED and RESTARTING downloads don't count as in progress.
        it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_QUEUED
    }

    /** True when no download is queued or running. */
    fun isDownloadQueueEmpty(): Boolean = !isDownloadInProgress()

    /** Removes every stored download. */
    fun removeAllDownloads() {
        clearDownloads()
    }

    fun isDownloadIndexEmpty(): Boolean {
        val downloadManager = getService().getDownloadManager()
        // Counts entries of every state by walking the cursor to its end.
        val count = downloadManager.downloadIndex.getDownloads().run {
            var count = 0
            while (moveToNext()) {
                count++
            }
            count
        }
        return count <= 0
    }

    fun clearDownloads() {
        // Emptied first so pending ids vanish at once, before the service has processed any
        // removal.
        DownloadResult.results.clear()
        Log.d("LogOut", "Start --> Clearing videos")
        val downloadManager = getService().getDownloadManager()
        // Every state is requested, so each stored download is visited.
        val downloads = downloadManager.downloadIndex.getDownloads(
            Download.STATE_QUEUED,
            Download.STATE_STOPPED,
            Download.STATE_DOWNLOADING,
            Download.STATE_COMPLETED,
            Download.STATE_FAILED,
            Download.STATE_REMOVING,
            Download.STATE_STOPPED,
            Download.STATE_RESTARTING,
        )
        while (downloads.moveToNext()) {
            val download: Download = downloads.download
            Log.w("LogOut", "Removing :: ID :: " + download.request.id)
            // The per-item preference update is skipped because the whole preference key is
            // dropped after the loop.
            removeDownload(download.request.id, withPref = false)
        }
        // Removes the stored downloaded map in one edit instead of rewriting it per id.
        PreferenceUtil.getPreferences(IvyApplication.appContext!!)?.edit()?.remove("DOWNLOADED_LIST")?.apply()
    }

    fun removeDownload(id: String?, withPref: Boolean) {
        DownloadResult.results.remove(id)
        if (withPref) {
            val map = PreferenceUtil.getDownloadedList(IvyApplication.appContext!!)
            map.remove(id)
            PreferenceUtil.saveDownloadedList(IvyApplication.appContext!!, map)
        }
        // Removal is asynchronous: the service receives the intent, and the index changes only
        // once it handles it.
        val intent = Intent(
            IvyApplication.appContext!!,
            IvyDownloadService::class.java
        ).setAction(
            DownloadService.ACTION_REMOVE_DOWNLOAD
        ).putExtra("foreground", false).putExtra("content_id", id.orEmpty())
        IvyApplication.appContext!!.startService(intent)
        // A folder named after the id under a fixed external-storage path; files directly inside
        // are deleted first, as File.delete only removes an empty directory.
        val folder =
            File("/storage/emulated/0/Android/data/com.ixrodor.nepal/files/MST/$id")
        if (folder.exists() && folder.isDirectory) {
            folder.listFiles()?.map { it.delete() }
            folder.delete()
        }
    }

    /** Removes the download and its saved entry. */
    fun remove(id: String?) {
        removeDownload(id, true)
    }

    /**
     * A running or queued download is stopped (stop reason 1); any other is resumed under its
     * pending title.
     */
    fun pauseOrResume(id: String?) {
        // PAUSED, FAILED, COMPLETED and INITIAL all take the resume branch below.
        val state = getDownloadState(id)
        if (state == DownloadState.DOWNLOADING || state == DownloadState.QUEUED) {
            // A nonzero stop reason makes the manager hold the download in STOPPED without
            // removing its data.
            IvyApplication.appContext!!.startService(
                Intent(IvyApplication.appContext!!, IvyDownloadService::class.java)
                    .setAction(DownloadService.ACTION_SET_STOP_REASON)
                    .putExtra("foreground", false).putExtra("content_id", id.orEmpty())
                    .putExtra("stop_reason", 1)
            )
        } else {
            // The title comes from the pending map, so a download paused here keeps the title it
            // was started with.
            resumeDownload(id.orEmpty(), DownloadResult.results[id.orEmpty()].orEmpty())
        }
    }

    fun resumeDownload(id: String, videoTitle: String) {
        // Records the title so the id counts as pending again.
        DownloadResult.results[id] = videoTitle
        val disc = getService().getDownloadManager().downloadIndex.getDownload(id)
        Log.d("resumeDownload", disc.toString())
        // The URI is taken from the stored request so the same content is re-added.
        val uri = disc?.request?.uri ?: Uri.parse("")
        val downloadRequest = DownloadRequest.Builder(id, uri).build()
        // Clears the stop reason first, then re-adds the request; in ExoPlayer, adding an id
        // already in the index merges with the existing download rather than creating a second
        // one.
        IvyApplication.appContext!!.startService(
            Intent(
                IvyApplication.appContext!!,
                IvyDownloadService::class.java
            ).setAction(
                DownloadService.ACTION_SET_STOP_REASON
            ).putExtra("foreground", false).putExtra("content_id", id).putExtra(
                "stop_reason", 0
            )
        )
        IvyApplication.appContext!!.startService(
            Intent(
                IvyApplication.appContext!!,
                IvyDownloadService::class.java
            ).setAction(
                DownloadService.ACTION_ADD_DOWNLOAD
            ).putExtra("foreground", false).putExtra("download_request", downloadRequest)
                .putExtra("stop_reason", 0)
        )
    }

    fun startDownloadingAssets(
        context: Context,
        ivyEvent: IVYEventPojo,
        videoId: String,
        onAllAssetsDownloaded: () -> Unit = {},
        onError: (String?) -> Unit = {}
    ) {
        // Collects img and audio sources from each item's content and from each option's content;
        // duplicates are kept as found.
        val attachments = mutableListOf<String>()
        ivyEvent.annotations.forEach { annotation ->
            annotation.items.forEach { item ->
                attachments.addAll(HtmlParser.extractSources(item.content.toString(), "img").second)
                attachments.addAll(HtmlParser.extractSources(item.content.toString(), "audio").second)
                item.options.forEach { option ->
                    attachments.addAll(
                        HtmlParser.extractSources(option.content.toString(), "img").second
                    )
                    attachments.addAll(
                        HtmlParser.extractSources(option.content.toString(), "audio").second
                    )
                }
            }
        }

        // The worker receives the video id and the resource list as its input data.
        val data = Data.Builder().apply {
            putString("videoId", videoId)
            putStringArray("resources", attachments.toTypedArray())
        }.build()

        val constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()

        // Runs only with a network connection; if expedited quota is used up, it runs as ordinary
        // work instead.
        val workRequest = OneTimeWorkRequest.Builder(IvyResourceWorker::class.java).apply {
            setConstraints(constraints)
            addTag("IVY_RESOURCE_WORKER")
            setInputData(data)
            setExpedited(policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }.build()
        // The request and manager are stored on IvyResourceDownloader so the worker side can reach
        // them.
        IvyResourceDownloader.workRequest = workRequest
        IvyResourceDownloader.workManager = WorkManagerImpl.getInstance(context)
        IvyResourceDownloader.workManager?.enqueue(
            listOf(
                workRequest
            )
        )
        // The callback is set right after enqueue; a null or empty message means success, any
        // other text is passed to onError.
        IvyResourceDownloader.callback = { message ->
            if (message.isNullOrEmpty()) {
                onAllAssetsDownloaded()
            } else {
                onError(message)
            }
        }
    }

    fun subscribeToDownloadProgress(
        id: String?,
    ): Flow<Float> {
        // Read once here; each loop pass refreshes it after the state checks.
        var percentage = getDownloadProgress(id)
        val pollDelay = 1000L
        progressFlow = channelFlow {
            while (true) {
                // Values outside 0 to 100 end polling, so an unknown length (-1) stops the loop; a
                // null reading counts as 0 and keeps it going.
                if ((percentage ?: 0f) > 100f || (percentage ?: 0f) < 0f) {
                    break
                }
                // On completion the flow sends 100, cancels its producer scope and drops the id
                // from the pending map.
                if (getDownloadState(id) == DownloadState.COMPLETED) {
                    send(100f)
                    cancel("Download Completed")
                    DownloadResult.results.remove(id)
                    if (DownloadResult.results.isEmptyMap()) {
                        DownloadResult.results.forEach { _ ->
                            DownloadResult.results.remove(id)
                            IvyApplication.appContext!!.startService(
                                Intent(
                                    IvyApplication.appContext!!,
                                    IvyDownloadService::class.java
                                ).setAction(
                                    DownloadService.ACTION_SET_STOP_REASON
                                ).putExtra("foreground", false).putExtra("content_id", id)
                                    .putExtra(
                                        "stop_reason", 1
                                    )
                            )
                        }
                        // When no pending ids remain, the manager is told to resume downloads.
                        getService().getDownloadManager().resumeDownloads()
                    }
                }
                // Failure is signalled to collectors as -1.
                if (getDownloadState(id) == DownloadState.FAILED) {
                    send(-1f)
                    cancel("Download Failed")
                }
                if (percentage == 100f) {
                    cancel("Download Completed")
                    continue
                }
                // Sent only while the id is among current downloads; e.g. a reading of 42.5 is
                // sent, then the loop waits one second.
                percentage = getDownloadProgress(id)
                percentage?.let { send(it) }
                delay(pollDelay)
            }
            // Keeps the channel open until the collector cancels.
            awaitClose { }
        }
        // The flow is cold: polling starts only when it is collected, and each collection runs its
        // own loop.
        return progressFlow!!
    }

    fun subscribeToDownloadComplete(
        downloadId: String? = null,
        pollDelay: Long? = null
    ): Flow<Boolean> {
        return channelFlow {
            // Emits false once per poll until the index shows the download completed, then emits
            // true and leaves the loop.
            var completed = false
            loop@ while (!completed) {
                val download = getService().getDownloadManager().downloadIndex.getDownload(downloadId.orEmpty())
                if (download?.state == Download.STATE_COMPLETED) {
                    completed = true
                }
                send(completed)
                // Waits 1000 ms when no interval is given.
                withContext(Dispatchers.IO) { delay(pollDelay ?: 1000) }
            }
            // After true is sent, the channel stays open until the collector cancels.
            awaitClose { }
        }
    }

    suspend fun downloadVideo(
        context: Context,
        id: String,
        videoId: String,
        videoTitle: String,
        downloadCallback: (DownloadResult) -> Unit
    ) {
        val model = IvyModel()
        // Marks the id pending before the network call, so it appears as pending even if the fetch
        // fails.
        DownloadResult.results[id] = videoTitle
        val videoDetails = model.fetchVideoDetails(videoId, null)
        when (videoDetails) {
            is Result.Success -> {
                // Annotations are normalized before they reach the callback and before assets are
                // extracted from them.
                normalizeAnnotations(videoDetails.data)
                downloadCallback(DownloadResult.Initiate(videoDetails.data))
                val ivyPlayer = IvyPlayer.player
                val streamingUrl = IvyPlayer.setUrlSuffix(videoDetails.data.streamingUrl.orEmpty())
                // The download is keyed by id and uses the streaming URL exactly as returned in
                // the details.
                val downloadRequest =
                    DownloadRequest.Builder(id, Uri.parse(videoDetails.data.streamingUrl.orEmpty())).build()
                val intent = Intent(
                    IvyApplication.appContext!!,
                    IvyDownloadService::class.java
                ).setAction(
                    DownloadService.ACTION_ADD_DOWNLOAD
                ).putExtra("foreground", true).putExtra("download_request", downloadRequest)
                    .putExtra(
                        "stop_reason", 0
                    )

                // API 26 and later require startForegroundService when the service is started as a
                // foreground download.
                if (Util.SDK_INT >= 26) {
                    IvyApplication.appContext!!.startForegroundService(intent)
                } else {
                    IvyApplication.appContext!!.startService(intent)
                }
                // Assets are queued after the stream request is sent; their success fires Initiate
                // again with the same data, so callers can receive it twice.
                startDownloadingAssets(
                    context,
                    videoDetails.data,
                    id,
                    onAllAssetsDownloaded = {
                        downloadCallback(DownloadResult.Initiate(videoDetails.data))
                    }) { message ->
                    downloadCallback(DownloadResult.Error(ErrorPojo(message = message)))
                }
            }

            is Result.Error -> {
                downloadCallback(DownloadResult.Error(videoDetails.error))
            }

            else -> {
                // Any other Result subtype is reported as a generic error.
                downloadCallback(
                    DownloadResult.Error(
                        ErrorPojo(
                            message = "An error has occurred. Please try again later."
                        )
                    )
                )
            }
        }
    }
}
