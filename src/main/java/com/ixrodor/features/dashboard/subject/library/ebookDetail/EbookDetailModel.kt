/*
 * Fetches an e-book's detail from the injected API service and turns the raw response into a
 * Result of EbookDetailPojo for the presenter.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EbookDetailModel : EbookDetailContract.Model, KoinComponent {

    /**
     * Koin resolves the service only when value is first read, so the lookup waits until the first
     * fetch.
     */
    private val apiService: Lazy<ApiService> = inject()

    override suspend fun fetchEbookDetail(bookId: String?, subjectId: String?): Result<EbookDetailPojo> {
        val response = apiService.value.getEbookDetail(bookId, subjectId)
        return ApiHelper.toResult<EbookDetailPojo>(response)
    }
}
