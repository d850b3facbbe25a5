/*
 * Fetches a video's resources through the ApiService that Koin injects lazily on first use, and
 * wraps the response in a Result with ApiHelper.toResult.
 */
package com.ixrodor.features.dashboard.subject.ivy.resource

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IvyResourceModel : IvyResourceContract.Model, KoinComponent {
    private val apiService: ApiService by inject()
    suspend fun fetchVideoResources(videoId: String) =
        ApiHelper.toResult(apiService.getVideoResources(videoId))
}
