/*
 * Keeps downloaded ebooks in step between the local database and app-private storage, and builds
 * the download notifications. Book detail rows are keyed by bookId and are saved, read and
 * deduplicated here. Stored viewer data is read through a relational query that also loads
 * sections, page number types, files, pages and annotations, and getEbookChapters turns it into
 * chapters with pages. Removal chains database deletes through completion callbacks, so each step
 * starts only after the one before it ends, and the ebook's files are deleted last. Download
 * gating (showDownloadRestriction) and notification channel and builder helpers complete the flow.
 */
package com.ixrodor.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineBookmarkSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineHistorySyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineNoteSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineScribbleSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAnnotationPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncScribblePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerFilePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPageNumberTypePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerResultPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerSectionPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.ivy.utils.hasValue
import com.ixrodor.nepal.R
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Does nothing when hasValue rejects ebookDetailPojo, and then neither callback runs. Otherwise it
 * launches saveEbookDetail in scope and passes that same scope on for its own follow-up launches.
 */
fun saveEbookDetailInDatabase(
    ebookDetailPojo: EbookDetailPojo?,
    onSuccess: () -> Unit,
    onFailure: (error: Any?) -> Unit,
    scope: CoroutineScope,
    isUpdateRequired: Boolean = true
) {
    if (hasValue(ebookDetailPojo)) {
        scope.launch {
            saveEbookDetail(ebookDetailPojo, onSuccess, onFailure, scope, isUpdateRequired)
        }
    }
}

/**
 * Looks up existing rows by bookId. With none, the detail is inserted. With some and
 * isUpdateRequired, all of them are removed and then the new one is inserted. With some and no
 * update required, success is reported and nothing is written. If the query handle is null,
 * holdList is null, and with isUpdateRequired true neither callback runs.
 */
fun saveEbookDetail(
    ebookDetailPojo: EbookDetailPojo?,
    onSuccess: () -> Unit,
    onFailure: (error: Any?) -> Unit,
    ioScope: CoroutineScope,
    isUpdateRequired: Boolean = true
) {
    val holdList = DatabaseHelper.getQuery(EbookDetailPojo::class)?.findWhereString("bookId", ebookDetailPojo?.bookId)
    if (holdList?.isEmpty() == true) {
        // The !! throws on a null detail. Callers that go through saveEbookDetailInDatabase have
        // already checked it with hasValue.
        val newEbookDetail = ebookDetailPojo!!
        ioScope.launch {
            // Whenever this chain evaluates to null, as when getQuery returns null, the run block
            // reports failure with an empty string.
            DatabaseHelper.getQuery(EbookDetailPojo::class)?.insert(newEbookDetail) {
                onSuccess()
            } ?: run {
                onFailure("")
            }
        }
    } else if (isUpdateRequired) {
        // Replace every stored copy of the book detail with the new one
        holdList?.let {
            DatabaseHelper.getQuery(EbookDetailPojo::class)
                ?.remove("bookId", ebookDetailPojo?.bookId) {
                    ioScope.launch {
                        DatabaseHelper.getQuery(EbookDetailPojo::class)?.insert(ebookDetailPojo!!) {
                            onSuccess()
                        } ?: run {
                            onFailure("")
                        }
                    }
                }
        }
    } else {
        onSuccess()
    }
}

/**
 * Linear search over the deduplicated list from getAllEbookDetails. Returns null when nothing
 * matches or the table can't be queried.
 */
fun findEbookDetailById(ebookId: String?): EbookDetailPojo? {
    return getAllEbookDetails()?.find {
        it?.bookId == ebookId
    }
}

/**
 * Builds one chapter per section, in stored order, and attaches the section's pages. The result
 * goes to onSuccess synchronously, paired with showDownloadDialogue unchanged. A null ebookData
 * still calls onSuccess, with an empty list.
 */
fun getEbookChapters(
    ebookData: EbookViewerDataPojo?,
    onSuccess: (Pair<ArrayList<EbookChapterPojo>, Boolean>) -> Unit,
    showDownloadDialogue: Boolean
) {
    val chapters = ArrayList<EbookChapterPojo>()
    if (ebookData != null) {
        // map is used only for its side effect of filling chapters, and its result is discarded.
        ebookData.sections?.map { section ->
            val chapter = EbookChapterPojo(
                section.id,
                section.isActive,
                section.order,
                section.name,
                section.sectionTypeId,
                section.sectionType,
                section.firstPageGlobalPageNumber,
                section.lastPageGlobalPageNumber,
                section.totalPages,
                section.isFirstPageSingle,
                ebookData.assetZipUrl
            )
            val pages = ArrayList<EbookPagePojo>()
            section.pages.map { page ->
                val contentFile = page.files.find { it.type?.uppercase(Locale.ROOT) == "CONTENT" }
                var fileId = contentFile?.id
                var filePath = contentFile?.filePath
                // A page with an answer file keeps both ids and paths, comma separated
                val answerFile = page.files.find { it.type?.uppercase(Locale.ROOT) == "ANSWER" }
                // Example: content id "c1" with path "p1" and an accepted answer file "a1" at "p2"
                // give fileId "c1,a1" and filePath "p1,p2".
                if (answerFile != null && hasContent(answerFile)) {
                    fileId = fileId + "," + answerFile.id
                    filePath = filePath + "," + answerFile.filePath
                }
                pages.add(
                    EbookPagePojo(
                        if (page.pageHeight == 0) ebookData.pageHeight ?: 0 else page.pageHeight,
                        page.id,
                        if (!page.globalPageNumber.isNullOrEmpty() && page.globalPageNumber != "0") {
                            page.globalPageNumber
                        } else {
                            page.pageNumber.toString()
                        },
                        page.globalPageNumber,
                        page.thumbnailUrl,
                        filePath,
                        page.files.find { it.type?.uppercase(Locale.ROOT) == "AUDIO" }?.filePath,
                        page.files.find { it.type?.uppercase(Locale.ROOT) == "ANSWER" }?.filePath,
                        page.status,
                        page.clientId,
                        page.statusId,
                        fileId
                    )
                )
            }
            chapter.pages = pages
            chapters.add(chapter)
        }
    }
    onSuccess(Pair(chapters, showDownloadDialogue))
}

/**
 * Each delete starts in the previous one's callback: download data by ebookId first, then download
 * log rows by eBookExternalId, then the files. onSuccess and onError come only from
 * EbookViewingUtil.removeEbook. The viewer data and detail removals that follow it report no
 * result.
 */
fun removeEbookDownloadDataFromDatabase(
    ebookDirectory: File,
    ebookId: String?,
    onSuccess: () -> Unit,
    onError: (error: Any?) -> Unit,
    scope: CoroutineScope
) {
    scope.launch {
        DatabaseHelper.getQuery(EbookDownloadDataPojo::class)?.remove("ebookId", ebookId) {
            DatabaseHelper.getQuery(EbookDownloadLogPojo::class)?.remove("eBookExternalId", ebookId) {
                EbookViewingUtil.removeEbook(ebookDirectory, onSuccess, onError)
                DatabaseHelper.getRelationalQuery(EbookViewerDataPojo::class, setOf(EbookViewerSectionPojo::class, EbookViewerPageNumberTypePojo::class, EbookViewerFilePojo::class, EbookViewerPagePojo::class, EbookAnnotationPojo::class))?.remove("id", ebookId)
                DatabaseHelper.getQuery(EbookDetailPojo::class)?.remove("bookId", ebookId)
            }
        }
    }
}

/**
 * There are three paths. If the button was not clicked and viewer data is stored, chapters are
 * built from local data. If the button was clicked, a listener map is used that hands the response
 * to EbookModel. Otherwise onNetworkError runs.
 */
fun getEbookDownloadDetails(
    context: Context? = null,
    id: String?,
    ebookId: String?,
    apolloSubjectId: String?,
    scope: CoroutineScope,
    isDownloadBtnClicked: Boolean = true,
    isDownloadPaused: Boolean = false,
    onSuccess: (data: ArrayList<EbookChapterPojo>) -> Unit,
    onFailure: (error: Any?) -> Unit,
    onNetworkError: () -> Unit,
    onLocalError: (error: Any?) -> Unit = {}
) {
    val ebookData = getEbookViewerData(id)
    if (isDownloadBtnClicked.not() && hasValue(ebookData)) {
        getEbookChapters(
            ebookData,
            onSuccess = {
                onSuccess(it.first)
            },
            showDownloadDialogue = true
        )
    } else if (isDownloadBtnClicked) {
        val model = EbookModel()
        // Listeners are looked up by string key. SUCCESS forwards the received data and every
        // caller callback to EbookModel.saveEbookDownloadDetails, and ERROR goes straight to
        // onFailure.
        val ebookApiListener = mapOf<String, (Any?) -> Unit>(
            "SUCCESS" to { data: Any? ->
                model.saveEbookDownloadDetails(
                    data,
                    context,
                    id,
                    ebookId,
                    apolloSubjectId,
                    scope,
                    isDownloadPaused,
                    onSuccess,
                    onFailure,
                    onNetworkError,
                    onLocalError
                )
            },
            "ERROR" to { error: Any? ->
                onFailure(error)
            }
        )

        if (!isDownloadPaused) {
            // When not paused, SUCCESS runs at once with null data.
            ebookApiListener["SUCCESS"]?.let { successHandler -> successHandler(null) }
        }
        if (isDownloadPaused) {
            // When paused, the whole listener map goes to saveSearchData with a fresh Job, and
            // null ids become empty strings.
            scope.launch { EbookOfflineDataUtil.saveSearchData(id.orEmpty(), ebookId.orEmpty(), context, ebookApiListener, kotlinx.coroutines.Job()) }
        } else {
            ebookApiListener["NETWORK_ERROR"]?.invoke(null)
        }
    } else {
        // Reached only when the button wasn't clicked and no viewer data is stored for id.
        onNetworkError()
    }
}

fun getEbookDirectory(context: Context?, bookId: String?): File {
    // The parent is the app-private "mydir" directory. A null context makes the parent null, which
    // java.io.File treats as the relative path "eBooks/<bookId>". A null bookId yields
    // "eBooks/null".
    return File(context?.getDir("mydir", Context.MODE_PRIVATE), "eBooks/$bookId")
}

/**
 * Sums file lengths in bytes, recursing into subfolders. The recursive callback runs before the
 * call returns, so length is already updated when the loop moves on. Example: a 100-byte file plus
 * a subfolder holding 50 bytes gives 150.0. listFiles returning null counts as 0.
 */
fun getFolderSize(folder: File, onComplete: (folderSize: Double) -> Unit) {
    var length = 0L
    folder.listFiles()?.let { files ->
        for (file in files) {
            if (file.isDirectory) {
                // Sub folders add their own size to the total
                getFolderSize(file) {
                    length += it.toLong()
                }
            } else {
                length += file.length()
            }
        }
    }
    onComplete(
        ((length.toDouble()))
    )
}

fun getAllEbookDetails(): ArrayList<EbookDetailPojo?>? {
    // distinctBy keeps the first row seen for each bookId, so duplicates left in the table appear
    // once.
    return DatabaseHelper.getQuery(EbookDetailPojo::class)?.findAll()
        ?.distinctBy { ebookDetail ->
            ebookDetail?.bookId
        } as ArrayList<EbookDetailPojo?>?
}

/**
 * Keeps only details whose bookId appears among the download data ebookIds. Any exception along
 * the way yields an empty list.
 */
fun getDownloadedEbookDetails(): List<EbookDetailPojo?> {
    return try {
        val ebookIds = getDownloadDataList()?.map { it.ebookId }
        val downloadedEbooks = ArrayList<EbookDetailPojo?>()
        getAllEbookDetails()?.map { ebook ->
            if (ebookIds?.contains(ebook?.bookId) == true) {
                downloadedEbooks.add(ebook)
            }
        }
        downloadedEbooks
    } catch (e: Exception) {
        listOf()
    }
}

fun isEbookDownloaded(bookId: String?): Boolean {
    // True only when the first log row for eBookId has updateAvailable set to true. No row, or a
    // null flag, gives false.
    return DatabaseHelper.getQuery(EbookDownloadLogPojo::class)?.findWhereString("eBookId", bookId)
        ?.firstOrNull()?.updateAvailable == true
}

fun getEbookViewerData(bookId: String?): EbookViewerDataPojo? {
    val holdList = DatabaseHelper.getRelationalQuery(
        EbookViewerDataPojo::class,
        setOf(
            EbookViewerSectionPojo::class,
            EbookViewerPageNumberTypePojo::class,
            EbookViewerFilePojo::class,
            EbookViewerPagePojo::class,
            EbookAnnotationPojo::class
        )
    )?.findWhereString("id", bookId)
    // Returns the first row matching the id, or null when the query is unavailable or nothing
    // matches.
    return if (hasValue(holdList) && holdList != null) {
        holdList.first()
    } else {
        null
    }
}

fun removeAllDownloadedEbooks(
    context: Context?,
    onNetworkError: () -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // The list is taken before the download data table is cleared below, because
    // getDownloadedEbookDetails filters by that table and would find nothing afterwards.
    val ebooks = getDownloadedEbookDetails()
    DatabaseHelper.getQuery(EbookDownloadDataPojo::class)?.removeAll(null)
    DatabaseHelper.getQuery(EbookSyncLastPageAccessedPojo::class)?.removeAll(null)
    DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)?.removeAll(null)
    DatabaseHelper.getQuery(EbookSyncNotePojo::class)?.removeAll(null)
    DatabaseHelper.getQuery(EbookSyncScribblePojo::class)?.removeAll(null)
    // The parent sync table is cleared through its relational query, after its four child tables.
    DatabaseHelper.getRelationalQuery(EbookSyncDataPojo::class, setOf(EbookSyncLastPageAccessedPojo::class, EbookSyncBookmarkPojo::class, EbookSyncNotePojo::class, EbookSyncScribblePojo::class))?.removeAll(null)

    EbookOfflineHistorySyncUtil.removeAllEbookHistory(mutableMapOf())
    EbookOfflineBookmarkSyncUtil.removeAllEbookBookmarkPostDataFromDatabase(emptyMap())
    EbookOfflineNoteSyncUtil.removeAllEbookNotePostDataFromDatabase(mutableMapOf())
    EbookOfflineScribbleSyncUtil.removeAllScribblePostDataFromDatabase(emptyMap())

    // Each entry still marked DOWNLOADING has its download cancelled. The subject id comes from
    // the matching detail in the snapshot.
    getDownloadDataList()?.filter {
        it.downloadStatus == "DOWNLOADING"
    }?.map {
        EbookDownloaderUtil.removeDownloadingEbook(
            context,
            it.ebookId,
            ebooks.find { ebook ->
                ebook?.bookId == it.ebookId
            }?.aPolloSubjectId,
            it.downloadId
        )
    }
    // With no ebooks, onComplete fires here, and the loop below does nothing.
    if (ebooks.isEmpty()) onComplete()
    // Counts outstanding removals. Each success decrements it, and onComplete fires on the one
    // that reaches zero. For example, with three ebooks it fires after the third success. An error
    // calls onComplete directly without touching the counter. The counter is atomic because each
    // removal's callbacks come from its own IO scope.
    val remaining = AtomicInteger(ebooks.size)
    ebooks.map {
        removeEbookFromDownloads(
            context,
            it?.bookId,
            it?.aPolloSubjectId,
            isRemoveDownloadingEbook = true,
            onSuccess = {
                if (remaining.decrementAndGet() == 0) onComplete()
            },
            onError = {
                onComplete()
            },
            onNetworkError = onNetworkError,
            shouldFireAndForget = true,
            currentHomeTab = 0
        )
    }
}

/**
 * When offline, only onNetworkError runs. When online, the previously saved download log is
 * fetched, and its callback drives the removal: the optional database and file cleanup, the
 * optional download cancel, then unscheduling, whose callback clears the ebook files.
 */
fun removeEbookFromDownloads(
    context: Context?,
    ebookId: String?,
    apolloSubjectId: Int?,
    isRemoveDownloadingEbook: Boolean = false,
    onSuccess: () -> Unit = {},
    onError: (error: String?) -> Unit = {},
    onNetworkError: () -> Unit = {},
    shouldFireAndForget: Boolean = false,
    removeEbookCapabilities: String? = null,
    currentHomeTab: Int = 0,
    onLocalError: (error: Any?) -> Unit = {},
    downloadId: String? = null
) {
    // A new IO scope is created per call and isn't tied to the caller's lifecycle.
    val scope = CoroutineScope(Dispatchers.IO)
    if (NetworkUtil.isOnline(context)) {
        EbookViewingUtil.getPreviouslySavedDownloadLog(
            scope,
            { responseData ->
                val downloadData = (responseData as? ArrayList<*>)?.firstOrNull() as? EbookDownloadLogPojo
                if (shouldFireAndForget) {
                    // The success callback is empty, so this cleanup's completion isn't reported.
                    // Only its errors reach onLocalError.
                    removeEbookDownloadDataFromDatabase(
                        getEbookDirectory(context, ebookId),
                        ebookId,
                        {},
                        onLocalError,
                        scope
                    )
                }
                if (isRemoveDownloadingEbook) {
                    // An explicit downloadId takes precedence over the one from the saved log.
                    EbookViewingUtil.clearDownloadedBook(downloadId ?: downloadData?.downloadId, context, onLocalError)
                }
                EbookViewingUtil.clearUnschedulingListener(
                    currentHomeTab,
                    downloadData,
                    removeEbookCapabilities,
                    onSuccess
                ) {
                    EbookViewingUtil.clearClearEbookFileListener(
                        it,
                        downloadData?.downloadId,
                        ebookId,
                        onError,
                        context,
                        onLocalError
                    )
                }
            },
            onError
        )
    } else {
        onNetworkError()
    }
}

/**
 * Checks run in a fixed order, and the first that holds supplies the title and message pair. A
 * null flag never blocks, because only an explicit false or true matches. Example: canDownload
 * null with hasExceededLimit true gives the limit message.
 */
fun showDownloadRestriction(
    context: Context,
    data: EbookViewerResultPojo,
    onFailure: (data: Pair<String, String>) -> Unit,
    onSuccess: () -> Unit
) {
    if (data.canDownload == false) {
        onFailure(
            Pair(
                context.getStringForLocale(R.string.downloadNotAvailable, null),
                context.getStringForLocale(R.string.couldNotDownloadContent, null)
            )
        )
    } else if (data.hasExceededLimit == true) {
        onFailure(
            Pair(
                context.getStringForLocale(R.string.downloadLimitTitle, null),
                context.getStringForLocale(R.string.ebookDownloadLimit, null)
            )
        )
    } else if (data.isPrimaryDevice == false) {
        onFailure(
            Pair(
                context.getStringForLocale(R.string.ebookDownloadPrimaryDeviceTitle, null),
                context.getStringWithArgs(R.string.ebookDownloadPrimaryDevice, data.primaryDeviceName)
            )
        )
    } else {
        onSuccess()
    }
}

fun createNotificationChannel(context: Context, channelId: String, channelName: String? = null) {
    // Falls back to channelId as the visible name when channelName has no text. Low importance.
    val name = if (hasText(channelName)) channelName!! else channelId
    val importanceChannel = NotificationManager.IMPORTANCE_LOW
    val mChannel = NotificationChannel(channelId, name, importanceChannel)
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(mChannel)
}

fun createNotificationBuilder(
    context: Context,
    title: String,
    body: String,
    channelId: String?,
    icon: Int,
    showProgress: Boolean
): NotificationCompat.Builder {
    // A null channelId becomes an empty string. setOnlyAlertOnce makes later updates to the same
    // notification silent.
    val builder = NotificationCompat.Builder(context, channelId.orEmpty())
    builder.setContentTitle(title)
    builder.setContentText(body)
    builder.setSmallIcon(icon)
    builder.setOnlyAlertOnce(true)
    if (showProgress) {
        // Indeterminate progress bar
        builder.setProgress(0, 0, true)
    }
    return builder
}

/**
 * Deletes a downloaded ebook from offline storage: its files and stored download, viewer and
 * detail data. onResult gets true once the removal succeeded, false when it failed.
 */
fun deleteDownloadedEbook(bookId: String?, onResult: (Boolean) -> Unit) {
    removeEbookDownloadDataFromDatabase(
        getEbookDirectory(com.ixrodor.MstApplication.appContext, bookId),
        bookId,
        { onResult(true) },
        { onResult(false) },
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO)
    )
}

/**
 * Removes the stored detail rows of one ebook. onSuccess runs once they are gone; a failure goes
 * to onError with the database's message.
 */
fun removeEbookDetailFromDatabase(
    ebookId: String?,
    scope: CoroutineScope,
    onSuccess: () -> Unit = {},
    onError: (String?) -> Unit = {}
) {
    // The lambdas are captured under other names because, inside the anonymous DBResult, onSuccess
    // and onError refer to the overriding methods themselves.
    val removed = onSuccess
    val failed = onError
    scope.launch {
        DatabaseHelper.getQuery(EbookDetailPojo::class)?.remove("bookId", ebookId, object : com.ixrodor.api.DBResult<Any?> {
            override fun onSuccess(data: Any?) = removed()
            override fun onError(message: String?) = failed(message)
        })
    }
}
