/*
 * Implements the ebook screen's model layer. Each method sends one request through the injected
 * ApiService and passes the response through ApiHelper.toResult. Most methods forward their
 * arguments unchanged. The download-log save builds a key/value body, and the three sync methods
 * turn stored note, bookmark and scribble records into container objects before sending each list
 * in a single call. Only the lazily injected service is shared between methods, so calls may run
 * in any order.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.google.gson.JsonParser
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.components.EbookWebHelper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookActualHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostContainerPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostContainerPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostContainerPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo
import com.ixrodor.utils.InteractionDateTimeUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no state of its own besides the service, so one instance can serve every ebook request.
 */
class EbookModel : KoinComponent, EBookContract.Model {

    /**
     * Resolved lazily from Koin on first use, so the module that provides ApiService must be
     * loaded before any method here is called.
     */
    val apiService by inject<ApiService>()

    /*########################### saveEbookHistory ###########################*/
    override suspend fun saveEbookHistory(pojo: EbookHistoryPojo) =
        ApiHelper.toResult(apiService.saveEbookHistory(pojo))
    /*########################### saveEbookHistoryInBulk ###########################*/
    override suspend fun saveEbookHistoryInBulk(history: ArrayList<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPostPojo>) =
        ApiHelper.toResult(apiService.saveEbookBulkHistory(history))
    /*########################### saveActualEbookHistory ###########################*/
    override suspend fun saveEbookActualHistory(pojo: EbookActualHistoryPojo) =
        ApiHelper.toResult(apiService.saveActualEbookHistory(pojo))
    /*########################### getEbookOfflineData ###########################*/
    override suspend fun getEbookOfflineData(ebookId: String, subjectId: String, deviceId: String) =
        ApiHelper.toResult(apiService.getEbookOfflineData(ebookId, subjectId, deviceId))
    /*########################### getEbookDownloadDetails ###########################*/
    override suspend fun getEbookDownloadDetails(ebookId: String, subjectId: String, deviceId: String) =
        ApiHelper.toResult(apiService.getEbookDownloadDetails(ebookId, subjectId, deviceId))
    /*########################### saveEbookDownloadLog ###########################*/
    override suspend fun saveDownloadLog(ebookId: String, subjectId: String, deviceId: String, deviceName: String) =
        run {
            // The four arguments go out as a string-keyed map instead of a pojo, so these key
            // spellings are exactly what the request body carries.
            val downloadBody = HashMap<String, Any>()
            downloadBody["ebookId"] = ebookId
            downloadBody["subjectId"] = subjectId
            downloadBody["deviceId"] = deviceId
            downloadBody["deviceName"] = deviceName
            ApiHelper.toResult(apiService.saveEbookDownloadLog(downloadBody))
        }
    /*########################### deleteEbookDownloadLog ###########################*/
    override suspend fun deleteDownloadLog(ebookId: String, subjectId: String, deviceId: String) =
        ApiHelper.toResult(apiService.deleteEbookDownloadLog(ebookId, subjectId, deviceId))
    /*########################### deleteOtherDownloadLogs ###########################*/
    override suspend fun removeOtherLogs(ebookId: String, downloadLogIds: List<*>) =
        ApiHelper.toResult(apiService.deleteOtherDownloadLogs(ebookId, downloadLogIds as List<Int>))
    /*########################### syncNoteData ###########################*/
    override suspend fun syncNoteData(
        notes:
        ArrayList<EbookNotePostPojo>
    ) = run {
        // Gets one container per input note, in input order; an empty list still sends a request
        // with an empty array.
        val parentNotes = java.util.ArrayList<EbookNotePostContainerPojo>()
        // The list returned by map is discarded; each converted note is collected through the add
        // in let.
        notes.map { it ->
            EbookNotePostContainerPojo().apply {
                id = it.id
                pageNumber = it.pageNumber
                comment = it.comment
                pageId = it.pageId
                sectionId = it.sectionId
                bookId = it.bookId
                subjectId = it.subjectId
                creationTime = it.creationTime
                action = it.action
                // The stored value is rendered with toString and passed with this pattern to
                // toUtcIsoString; all three sync methods use the same pattern, so a change to the
                // stored format has to be made in each.
                latestUpdate = InteractionDateTimeUtil.toUtcIsoString(
                    it.latestUpdate.toString(),
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
                try {
                    // Null or empty selections are sent as null; otherwise the text is unescaped
                    // and the quote before an opening brace is dropped, so "{"a":1} becomes
                    // {"a":1} and parses as an object rather than a string.
                    selection = if (it.selection.isNullOrEmpty())
                        null
                    else {
                        JsonParser.parseString(
                            EbookWebHelper.unescapeQuoted(it.selection.toString())
                                .replace("\"{", "{")
                        )
                    }
                } catch (e: Exception) {
                    // Fall back to parsing the raw selection without unescaping
                    selection = if (it.selection.isNullOrEmpty())
                        // Reached only when the first parse threw, which needs non-empty text, so
                        // this branch normally parses.
                        null
                    else {
                        // Skips the unescaping step; if this parse also throws, the exception
                        // leaves syncNoteData and no request is sent.
                        var str = it.selection.toString()
                        str = str.replace("\"{", "{")
                        JsonParser.parseString(str)
                    }
                }
            }.let { x -> parentNotes.add(x) }
        }
        // All converted notes go to the server in one call, so one failing record fails the whole
        // batch.
        ApiHelper.toResult(apiService.syncEbookNoteOfflineData(parentNotes))
    }
    /*########################### syncBookMarkData ###########################*/
    override suspend fun syncBookmarkData(bookmark: ArrayList<EbookBookmarkPostPojo>) = run {
        // Unlike notes, bookmarks copy chapterId instead of sectionId and carry no creation time
        // or selection.
        val parentBookmarks = java.util.ArrayList<EbookBookmarkPostContainerPojo>()
        bookmark.map { it ->
            EbookBookmarkPostContainerPojo().apply {
                id = it.id
                pageNumber = it.pageNumber
                comment = it.comment
                pageId = it.pageId
                bookId = it.bookId
                chapterId = it.chapterId
                subjectId = it.subjectId
                action = it.action
                latestUpdate = InteractionDateTimeUtil.toUtcIsoString(
                    it.latestUpdate.toString(),
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            }.let { x -> parentBookmarks.add(x) }
        }
        // Sends every bookmark in one request, the same way as notes.
        ApiHelper.toResult(apiService.syncEbookBookmarkOfflineData(parentBookmarks))
    }
    /*########################### syncScribbleData ###########################*/
    override suspend fun syncScribbleData(scribbles: ArrayList<EbookScribblePostPojo>) =
        run {
            // Gets one container per scribble, in input order.
            val parentNotes = java.util.ArrayList<EbookScribblePostContainerPojo>()
            scribbles.map { it ->
                EbookScribblePostContainerPojo().apply {

                    pageId = it.pageId
                    // Worked case: stored text "{\"x\":1}" loses its first and last characters,
                    // giving {\"x\":1}, and then becomes {"x":1} before parsing.
                    try {
                        // Strip the surrounding quotes and unescape inner quotes before parsing
                        data = if (it.data.isNullOrEmpty())
                            null
                        else
                            JsonParser.parseString(
                                it.data?.substring(1, (it.data?.length ?: 0) - 1)
                                    ?.replace("\\\"", "\"")
                            )
                    } catch (e: Exception) {
                        // Reached only for non-empty data whose trimmed form failed to parse; the
                        // raw text is parsed as is, and a second failure propagates to the caller.
                        data = JsonParser.parseString(it.data)
                    }
                    bookId = it.bookId
                    sectionId = it.sectionId
                    subjectId = it.subjectId
                    id = it.id
                    action = it.action
                    latestUpdate = InteractionDateTimeUtil.toUtcIsoString(
                        it.latestUpdate.toString(),
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                }.let { x -> parentNotes.add(x) }
            }
            // Sends all scribbles in one request, so a failing parse above means none are sent.
            ApiHelper.toResult(apiService.syncEbookScribbleOfflineData(parentNotes))
        }
    /*########################### getPreviouslyDownloadedEbooks ###########################*/
    override suspend fun getDownloadedEbooks(deviceId: String) =
        ApiHelper.toResult(apiService.getPreviouslyDownloadedEbookLog(deviceId))
    /*########################### getEbookPageScribble ###########################*/
    override suspend fun getEbookPageScribble(
        ebookId: String,
        subjectId: String,
        sectionId: String?,
        pageId: String,
        deviceId: String
    ) =
        ApiHelper.toResult(
            apiService.getEbookPageScribble(
                ebookId,
                subjectId,
                sectionId,
                pageId,
                deviceId
            )
        )

    /**
     * Both arguments are passed as null, so this request sets neither parameter.
     */
    override suspend fun getEbookLastVisited() =
        ApiHelper.toResult(apiService.getEbookLastVisitedPages(null, null))

    /**
     * A null sectionId is forwarded unchanged to the service.
     */
    override suspend fun getEbookRotation(ebookId: String, sectionId: String?) =
        ApiHelper.toResult(apiService.getEbookRotation(ebookId, sectionId))
}
