/*
 * Flattens an offline table-of-contents pojo into org.json form: book-level fields go into one
 * JSONObject and each chapter becomes an object in a separate JSONArray, returned together as a
 * pair. After the pair is built, the `also` block adds a "languages" array of id/code/name objects
 * to the first element, so callers get the book object with languages but without chapters.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import org.json.JSONArray
import org.json.JSONObject

/**Convert the pojo into a JSONObject paired with a JSONArray of its chapters*/
fun EbookOfflineTableOfContentPojo.toJsonWithChapters(): Pair<JSONObject, JSONArray> {
    return (JSONObject().apply {
        put("eBookId", eBookId)
        put("bookName", bookName)
        put("subjectId", subjectId)
        put("subjectName", subjectName)
        put("hasResources", hasResources)
        put("bookTypeId", bookTypeId)
        put("bookType", bookType)
        put("isbn", isbn)
        put("ebookCode", ebookCode)
        put("pageWidth", pageWidth)
        put("pageHeight", pageHeight)
        put("isDictate", isDictate)
        put("isTextToSpeech", isTextToSpeech)
        put("isResourcesAvailable", isResourcesAvailable)
        put("isEBookPrintFeatureEnabled", isEBookPrintFeatureEnabled)
    } to JSONArray().apply {
        // A null chapter list yields an empty array rather than an error.
        eBookChaptersDetails?.forEach {
            val obj = JSONObject().apply {
                put("chapterId", it.chapterId)
                put("bookName", it.bookName)
                put("chapterName", it.chapterName)
                put("eBookId", it.eBookId)
                put("firstPageGlobalPageNumber", it.firstPageGlobalPageNumber)
                put("hasResources", it.hasResources)
                put("isActive", it.isActive)
                put("isFirstPageSingle", it.isFirstPageSingle)
                put("isResourcesAvailable", it.isResourcesAvailable)
                put("lastPageGlobalPageNumber", it.lastPageGlobalPageNumber)
                put("order", it.order)
                put("pageEnds", it.pageEnds)
                put("pageStarts", it.pageStarts)
                put("totalPages", it.totalPages)
                put("isAllPagesSkipped", it.isAllPagesSkipped)
            }
            put(obj)
        }
    }).also {
        // Inside this block, `put` refers to the innermost receiver, so each language object lands
        // in langArray and the chapters array is left unchanged.
        it.second.apply {
            val langArray = JSONArray().apply {
                languages?.forEach { lang ->
                    val langObj = JSONObject().apply {
                        put("id", lang.id)
                        put("code", lang.code)
                        put("name", lang.name)
                    }
                    put(langObj)
                }
            }
            // The key is always written, as an empty array when languages is null.
            it.first.put("languages", langArray)
        }
    }
}
