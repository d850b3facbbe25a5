/*
 * Answers data requests from the ebook web view component by reading the local database and
 * offline files and returning JSON as text. Bookmark, note and scribble requests each turn the
 * book's stored rows into a JSON array string. Last-page, table-of-content and metadata requests
 * each return one JSON string. The chapters request returns a Triple of page, tag and annotation
 * arrays, built page by page by chaptersJson and pagePojo. Scribble attachments are moved out of
 * the returned data into the component's shared cachedItems list, and progress is posted to RxBus
 * while chapters are built.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import android.util.Base64
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.EbookWebViewComponent.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncScribblePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toJsonPair
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.toJsonWithChapters
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toJson
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.EbookOfflineDataUtil
import com.ixrodor.utils.EncryptionUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.getEbookViewerData
import com.ixrodor.utils.isEmpty
import org.json.JSONArray
import unnamed.RxBus
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * Function object passed to the component as onAction. detail supplies the book id, and a null id
 * is looked up as an empty string. context is used to reach thumbnail files and file data.
 */
internal class EbookActionHandler(
    private val detail: EbookDetailPojo?,
    private val context: Context?
) : (EbookAction) -> Any {

    /**
     * The return type depends on the action. CHAPTERS_JSON returns a Triple of three JSON array
     * strings, unhandled actions return an empty string, and every other action returns a String.
     */
    override fun invoke(query: EbookAction): Any {
        return when (query) {
            EbookAction.BOOKMARKS,
            EbookAction.NOTES,
            EbookAction.SCRIBBLES -> {
                val bookId = detail?.bookId
                val action = when (query) {
                    EbookAction.BOOKMARKS -> EbookAction.BOOKMARKS
                    EbookAction.NOTES -> EbookAction.NOTES
                    EbookAction.SCRIBBLES -> EbookAction.SCRIBBLES
                    else -> EbookAction.SCRIBBLES
                }
                // The array text is built by hand. Each row adds its JSON followed by a comma, and
                // the trailing comma is cut below. A null row adds the word null.
                var response = "["
                when (action) {
                    EbookAction.BOOKMARKS -> {
                        // Rows for this book, sorted by id. A null query result adds nothing,
                        // which gives [].
                        DatabaseHelper.getQuery(EbookSyncBookmarkPojo::class)
                            ?.findWhereSorted("bookId", bookId.orEmpty(), "id")
                            ?.forEach {
                                val content = if (it == null) null else JSONObject().apply {
                                    put("id", it.id)
                                    put("bookId", it.bookId)
                                    // chapterId and sectionId both carry the section id.
                                    put("chapterId", it.sectionId)
                                    put("pageId", it.pageId)
                                    // Line breaks are removed from bookmark comments, and a null
                                    // or empty comment becomes an empty string.
                                    put(
                                        "comment",
                                        if (it.comment.isNullOrEmpty()) "" else it.comment.toString()
                                            .replace("\n", "")
                                    )
                                    put("pageNumber", it.pageNumber)
                                    put("createdAt", it.createdAt)
                                    put("isActive", it.isActive)
                                    // Bookmarks always send an empty selection.
                                    put("selection", "")
                                    put("sectionId", it.sectionId)
                                    put("subjectId", it.subjectId)
                                    put("sectionName", it.sectionName)
                                }
                                response += "$content,"
                            }
                    }

                    EbookAction.NOTES -> {
                        DatabaseHelper.getQuery(
                            EbookSyncNotePojo::class
                        )?.findWhereSorted("bookId", bookId.orEmpty(), "id")
                            ?.forEach {
                                val content = if (it == null) null else JSONObject().apply {
                                    put("bookId", it.bookId)
                                    put("clientId", it.clientId)
                                    put(
                                        "comment",
                                        if (it.comment.isNullOrEmpty()) "" else it.comment.toString()
                                    )
                                    put("createdAt", it.createdAt)
                                    put("globalPageNumber", it.globalPageNumber)
                                    put("id", it.id)
                                    put("isActive", it.active)
                                    put("pageId", it.pageId)
                                    // Sends the page number as an Int when it parses, so "12"
                                    // becomes 12; otherwise the original string is sent.
                                    put(
                                        "pageNumber",
                                        it.pageNumber?.toIntOrNull() ?: it.pageNumber
                                    )
                                    put("sectionId", it.sectionId)
                                    put("sectionName", it.sectionName)
                                    // The selection is trimmed, and each backslash-escaped quote
                                    // is turned back into a plain quote.
                                    put(
                                        "selection",
                                        it.selection?.trim()?.replace("\\\"", "\"")
                                    )
                                    // Each note is stamped with the current user's id rather than
                                    // a stored one.
                                    put(
                                        "userId",
                                        UserUtil.userId.toString()
                                    )
                                }
                                response += "$content,"
                            }
                    }

                    EbookAction.SCRIBBLES -> {
                        DatabaseHelper.getQuery(EbookSyncScribblePojo::class)
                            ?.findWhereSorted("bookId", bookId.orEmpty(), "id")
                            ?.forEach { record ->
                                val payload = if (record == null) null else JSONObject().apply {
                                    put("id", record.id)
                                    put("bookId", record.bookId)
                                    put("sectionId", record.sectionId)
                                    put("pageId", record.pageId)
                                    put("userId", record.userId)
                                    put("clientId", record.clientId)
                                    put("createdAt", record.createdAt)
                                    put("subjectId", record.subjectId)
                                    /**
                                     * Escaped quotes are restored before parsing. A null data
                                     * field parses as an empty object.
                                     */
                                    val replaced = record.data?.replace("\\\"", "\"")
                                    val raw = replaced ?: "{}"
                                    val scribble = try {
                                        // Only data with a shapes key is rewritten. A parse error
                                        // yields null, and the data is then sent as the unescaped
                                        // text.
                                        JSONObject(raw).takeIf { it.has("shapes") }?.let { json ->
                                            val shapesArray = json.getJSONArray("shapes")
                                            // A second parse gives a separate copy to remove from,
                                            // so indices into shapesArray stay valid while clean
                                            // shrinks. For example, shapes [A, att, B, att]
                                            // removes index 1, then index 3 - 1 = 2, leaving [A,
                                            // B].
                                            val clean = JSONObject(raw).getJSONArray("shapes")
                                            var removed = 0
                                            for (i in 0 until shapesArray.length()) {
                                                val shape = shapesArray[i] as JSONObject
                                                if (shape.has("type") && shape["type"] == "ATTACHMENT") {
                                                    // Attachment shapes are kept with their scribble id
                                                    // in the component's shared cachedItems list instead
                                                    // of in the returned data.
                                                    EbookWebViewComponent.cachedItems.add(
                                                        Pair(record.id, shape)
                                                    )
                                                    // Each removal shifts the later shapes down by one
                                                    clean.remove(i - removed)
                                                    removed++
                                                }
                                            }
                                            json.put("shapes", clean)
                                            json
                                        }
                                    } catch (e: Exception) {
                                        null
                                    }
                                    /**
                                     * Sends the cleaned JSON when shapes were found, otherwise the
                                     * unescaped text. With a null data field, JSONObject.put
                                     * receives null and removes the key, so no data entry is sent.
                                     */
                                    put(
                                        "data",
                                        if (scribble?.has("shapes") == true) scribble.toString() else replaced
                                    )
                                }
                                response += "$payload,"
                            }
                    }

                    else -> {}
                }
                // Drops the trailing comma only when at least one row was added. No rows give [],
                // and two rows give [{...},{...}].
                if (response.length > 1) {
                    response = response.substring(0, response.length - 1)
                }
                "$response]"
            }

            EbookAction.LAST_PAGE_ACCESSED -> {
                val last = EbookOfflineDataUtil.loadLastPageAccessed(detail?.bookId.orEmpty())
                // With no saved last page, the result is the text null rather than an empty
                // string.
                if (last == null) "null" else {
                    JSONObject().apply {
                        put("id", last.id)
                        put("bookId", last.bookId)
                        put("userId", last.userId)
                        put("pageNumber", last.pageNumber)
                        put("pageId", last.pageId)
                        put("sectionId", last.sectionId)
                        put("createdAt", last.createdAt)
                        put("rotationData", last.rotationData)
                        put("subjectId", last.subjectId)
                    }.toString()
                }
            }

            // Returns the Triple from chaptersJson rather than a String.
            EbookAction.CHAPTERS_JSON -> {
                detail?.bookId.chaptersJson()
            }

            // Second part of the converted table of contents. When nothing is stored, the result
            // is the text null.
            EbookAction.TABLE_OF_CONTENT -> {
                val content = EbookOfflineDataUtil.loadTableOfContent(detail?.bookId.orEmpty())
                content?.toJsonWithChapters()?.second.toString()
            }

            // Same source as TABLE_OF_CONTENT, but returns the first part of the pair.
            EbookAction.METADATA -> {
                val content = EbookOfflineDataUtil.loadTableOfContent(detail?.bookId.orEmpty())
                content?.toJsonWithChapters()?.first.toString()
            }

            else -> ""
        }
    }

    /**
     * Builds three JSON array strings from the viewer data for the book id it is called on: page
     * objects, tag objects with thumbnails, and the entries of each page's merged file object.
     * Pages are visited section by section, in stored order.
     */
    private fun String?.chaptersJson(): Triple<String, String, String> {
        val viewer = getEbookViewerData(this)
        var tagsJson = "["
        var pagesJson = "["
        var annotationsJson = "["
        viewer?.sections?.let { sections ->
            val total = sections.sumOf { it.totalPages ?: 0 }
            // count is the number of pages done so far. total is the sum of the sections'
            // totalPages, with a null counted as 0.
            var count = 0
            for (section in sections) {
                for (page in section.pages) {
                    count++
                    page.pagePojo(this).let {
                        pagesJson += "${it.first},"
                        tagsJson += "${it.second},"

                        val annotationElement = it.third
                        // Every element of the page's third array is appended, so a page may add
                        // zero, one or more annotation entries.
                        for (i in 0 until annotationElement.length()) {
                            annotationsJson += "${annotationElement[i]},"
                        }
                    }
                    // Posts progress after each page; for example, 3 pages done out of 12 gives
                    // 0.25.
                    RxBus.postProgress(count.toFloat() / total, "EBOOK_DETAIL")
                }
            }
        }
        // Trailing commas are trimmed as in invoke. A missing viewer, or one with no sections,
        // yields three [] strings.
        if (pagesJson.length > 1) {
            pagesJson = pagesJson.substring(0, pagesJson.length - 1)
        }
        if (tagsJson.length > 1) {
            tagsJson = tagsJson.substring(0, tagsJson.length - 1)
        }
        if (annotationsJson.length > 1) {
            annotationsJson = annotationsJson.substring(0, annotationsJson.length - 1)
        }
        return Triple("$pagesJson]", "$tagsJson]", "$annotationsJson]")
    }

    /**
     * Turns one page into its page JSON, its tag JSON and an array holding the page's merged file
     * object. Any exception while building yields three empty JSON values, so chaptersJson then
     * adds {} entries for that page.
     */
    private fun EbookViewerPagePojo.pagePojo(bookId: String?): Triple<JSONObject, JSONObject, JSONArray> {
        return try {
            val annotationsArray = JSONArray()
            val pageObject = JSONObject().apply {
                put("id", id)
                put("pageNumber", pageNumber)
                put("globalPageNumber", globalPageNumber)
                put("activeContentFileVersion", activeContentFileVersion)
                put("activeAnswerFileVersion", activeAnswerFileVersion)
                put("activeAudioFileVersion", activeAudioFileVersion)
                put("thumbnailUrl", id)
                put("sectionId", sectionId)
                put("statusId", statusId)
                put("status", status)
                put("clientId", clientId)
                put("pageWidth", pageWidth)
                put("pageHeight", pageHeight)
                put("isPageSkipped", isPageSkipped)

                // Each file adds its own JSON to files, and the second part of its pair is merged
                // into one object shared across the page's files.
                val filesArray = JSONArray()
                var filePagesObject: JSONObject? = null
                files.forEach { file ->
                    val pagePair =
                        file.toJsonPair(context, sectionId, bookId, id)
                    filesArray.put(pagePair.first)
                    pagePair.second.let {
                        // The first second-part object that isEmpty does not reject becomes the
                        // merged object. Later files copy over only answer or content, chosen by
                        // the file's type with case ignored.
                        if (filePagesObject.isEmpty()) {
                            filePagesObject = it
                        } else {
                            if (file.type?.lowercase(Locale.ROOT) == "answer") {
                                filePagesObject?.put("answer", it.get("answer"))
                            }
                            if (file.type?.lowercase(Locale.ROOT) == "content") {
                                filePagesObject?.put("content", it.get("content"))
                            }
                        }
                    }
                }
                // The merged object is the page's single entry in the third returned array. It is
                // separate from the annotations key written below.
                annotationsArray.put(filePagesObject)
                put("files", filesArray)

                val annotationPojoList = JSONArray()

                annotations.forEach {
                    annotationPojoList.put(it.toJson())
                }

                put("annotations", annotationPojoList)
            }
            // Tag object that links the page id to its section and carries the thumbnail as a data
            // URL when the file can be read.
            val tagsObject = JSONObject().apply {
                put("id", id)
                put("chapterId", sectionId)
                try {
                    val thumbnail =
                        context?.getDir("mydir", Context.MODE_PRIVATE)?.let {
                            // Uses the last path segment of thumbnailUrl, or the whole value when
                            // it has no slash, so a/b/p7.png gives p7.png. The file is read from
                            // eBooks/<bookId>/thumbnails under the app's private mydir directory.
                            val path = thumbnailUrl?.substringAfterLast("/", thumbnailUrl.orEmpty())
                            EncryptionUtil.decryptFile(
                                File(
                                    it,
                                    "eBooks/${bookId}/thumbnails/${path}"
                                )
                            )
                        }
                    // An empty decrypted result gives an empty url. Otherwise the bytes become a
                    // base64 PNG data URL with any line breaks removed.
                    if (thumbnail.isEmpty()) {
                        put("url", "")
                    } else {
                        put(
                            "url",
                            ("data:image/png;base64," + Base64.encodeToString(thumbnail, Base64.NO_WRAP))
                                .lines().joinToString("")
                        )
                    }
                } catch (e: Exception) {
                    // If reading or decrypting fails, the stored thumbnailUrl is sent unchanged.
                    put("url", thumbnailUrl)
                }
            }
            Triple(pageObject, tagsObject, annotationsArray)
        } catch (e: Exception) {
            Triple(JSONObject(), JSONObject(), JSONArray())
        }
    }
}
