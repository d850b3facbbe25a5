/*
 * Runs a paged search request through the Koin-injected ApiService and hands the raw response to
 * ApiHelper.handleResponse.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data

import androidx.compose.runtime.internal.StabilityInferred
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.ivySearch.averageTreeSearch.domain.SearchRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class SearchRepoImpl : KoinComponent, SearchRepository {
    /**
     * Resolved lazily from Koin on first use, so an ApiService binding must be registered before
     * getIvySearch is called.
     */
    private val apiService by inject<ApiService>()

    suspend fun getIvySearch(
        query: String?, type: String?, page: Int?, size: Int?
    ) = ApiHelper.handleResponse(apiService.getIvySearch(query, type, page, size))
}
