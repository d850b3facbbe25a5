package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Requests for the offline copy of an ebook: its table of contents and its search data.
 */
class EbookOfflineModel : KoinComponent {

    val apiService by inject<ApiService>()

    suspend fun getEbookTableOfContent(ebookId: String?, subjectId: String?) =
        ApiHelper.toResult(apiService.getEbookTableOfContent(ebookId, subjectId))

    suspend fun getEbookOfflineSearchData(ebookId: String?, subjectId: String?) =
        ApiHelper.toResult(apiService.getEbookOfflineSearchData(ebookId, subjectId))
}
