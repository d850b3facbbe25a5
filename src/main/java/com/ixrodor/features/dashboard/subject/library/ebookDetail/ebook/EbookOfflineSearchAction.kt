/*
 * Filters the cached offline search entries by a term and hands the matches to the web view as one
 * JSON array string.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookSearchUtil
import org.json.JSONObject

class EbookOfflineSearchAction(
    private val webView: EbookWebViewComponent,
    private val term: String,
) {
    suspend fun search() {
        // Builds a JSON array of the offline search hits
        var result = "["
        // The match is a case-insensitive substring test. Entries with null text never match, and
        // an empty term matches every entry that has text.
        val filtered =
            EbookSearchUtil.searchList.filter { it.text?.lowercase()?.contains(term.lowercase()) == true }
        for (i in filtered) {
            result += JSONObject().apply {
                put("bookId", i.bookId)
                put("sectionId", i.sectionId)
                put("pageId", i.pageId)
                put("pageNumber", i.pageNumber)
                put("text", i.text)
                put("path", i.path)
            }
                .toString() + ","
        }
        // Drops the trailing comma. With no hits the string is still "[" and ends as "[]".
        if (result.length > 1) result = result.substring(0, result.length - 1)
        result += "]"
        webView.saveSearchResult(result)
    }
}
