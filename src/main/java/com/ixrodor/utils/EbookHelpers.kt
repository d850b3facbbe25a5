package com.ixrodor.utils

import android.content.Context
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [EbookOverallDownloadHelper.Companion.cacheWebViewForOffline] for the download start that also
 * hears when the ebook web files could not be read: onFailure gets the error message.
 */
fun EbookOverallDownloadHelper.Companion.cacheWebViewForOffline(
    context: Context,
    activity: DashboardActivity?,
    teacherActivity: TeacherDashboardActivity?,
    onCacheReady: () -> Unit,
    onFailure: (String?) -> Unit
) = WebTextReader.readFileFromWeb(
    context,
    CacheWebViewForOfflineListener(activity, teacherActivity, onCacheReady),
    onError = { onFailure(it) }
)

/**
 * The SUCCESS step of [getEbookDownloadDetails]: requests the book's download details (book id,
 * subject id, this device's id), stores the viewer data for offline reading and hands its chapters
 * to onSuccess. A book the server gives no viewer data for fails with the server's message; a
 * failed save goes to onLocalError; without a network only onNetworkError runs.
 */
@Suppress("UNUSED_PARAMETER")
fun EbookModel.saveEbookDownloadDetails(
    data: Any?,
    context: Context?,
    id: String?,
    ebookId: String?,
    apolloSubjectId: String?,
    scope: CoroutineScope,
    isDownloadPaused: Boolean,
    onSuccess: (ArrayList<EbookChapterPojo>) -> Unit,
    onFailure: (Any?) -> Unit,
    onNetworkError: () -> Unit,
    onLocalError: (Any?) -> Unit
) {
    if (!NetworkUtil.isNetworkAvailable(context)) {
        onNetworkError()
        return
    }
    scope.launch {
        when (val response = getEbookDownloadDetails(id.orEmpty(), apolloSubjectId.orEmpty(), DeviceUtil.getAndroidId(context))) {
            is Result.Success -> {
                val viewerData = response.data.data
                if (viewerData == null) onFailure(response.data.message)
                else saveEbookDownloadDataInDatabaseBody(
                    viewerData,
                    { getEbookChapters(viewerData, { onSuccess(it.first) }, false) },
                    onLocalError
                )
            }
            is Result.Error -> onFailure(response.error.message)
            else -> {}
        }
    }
}

/** The stored log's server id: the id that a removal of this download names. */
val com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo.downloadId: String?
    get() = id?.toString()

/**
 * Stops the ebook download service (one book downloads at a time) and cancels the download's
 * notification, whose id is the download's; a failure goes to onLocalError.
 */
fun EbookViewingUtil.Companion.clearDownloadedBook(downloadId: String?, context: Context?, onLocalError: (Any?) -> Unit) {
    try {
        context?.stopService(android.content.Intent(context, com.ixrodor.services.EbookOverallDownloadService::class.java))
        downloadId?.toIntOrNull()?.let {
            (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager)?.cancel(it)
        }
    } catch (e: Exception) {
        onLocalError(e.message)
    }
}

/**
 * Hands the removal step the ebook's stored log with onSuccess, which the step runs once the ebook
 * is gone from this device's downloads.
 */
@Suppress("UNUSED_PARAMETER")
fun EbookViewingUtil.Companion.clearUnschedulingListener(
    currentHomeTab: Int,
    downloadData: com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo?,
    removeEbookCapabilities: String?,
    onSuccess: () -> Unit,
    onRemove: (Pair<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo?, () -> Unit>) -> Unit
) = onRemove(downloadData to onSuccess)

/**
 * Deletes this device's download log of the ebook on the server (a failure goes to onError), then
 * the ebook's local data and files (a failure goes to onLocalError), then runs the step's onDone.
 */
@Suppress("UNUSED_PARAMETER")
fun EbookViewingUtil.Companion.clearClearEbookFileListener(
    step: Pair<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo?, () -> Unit>,
    downloadId: String?,
    ebookId: String?,
    onError: (String?) -> Unit,
    context: Context?,
    onLocalError: (Any?) -> Unit
) {
    val (log, onDone) = step
    CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
        val deviceId = log?.deviceId ?: context?.let { DeviceUtil.getAndroidId(it) }
        val result = EbookModel().deleteDownloadLog(ebookId.orEmpty(), log?.subjectId?.toString().orEmpty(), deviceId.orEmpty())
        if (result is Result.Error) onError(result.exception.message)
        else removeEbookDownloadDataFromDatabase(getEbookDirectory(context, ebookId), ebookId, onDone, onLocalError, this)
    }
}
