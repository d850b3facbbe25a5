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
