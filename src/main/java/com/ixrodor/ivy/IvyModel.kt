/*
 * Fetches an IVYEventPojo for a video. getVideoDetails calls the Koin-injected IvyApiService and
 * turns its response into a Result through ApiHelper.toResult. fetchVideoDetails uses the device
 * language when no locale is given.
 */
package com.ixrodor.ivy

import com.ixrodor.ivy.api.ApiHelper
import com.ixrodor.ivy.api.IvyApiService
import com.ixrodor.ivy.api.Result
import com.ixrodor.ivy.helper.IVYEventPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class IvyModel : IvyContract.Model, KoinComponent {
    /**
     * Resolved lazily on first access, so Koin must already be started.
     */
    private val apiService by inject<IvyApiService>(qualifier = named("IvyApiService"))

    suspend fun getVideoDetails(videoId: String, locale: String): Result<IVYEventPojo> {
        val response = apiService.getVideoDetails(videoId, locale)
        return ApiHelper.toResult(response)
    }

    /** The video's details in the given language, the device's when null. */
    suspend fun fetchVideoDetails(videoId: String, locale: String?): Result<IVYEventPojo> =
        getVideoDetails(videoId, locale ?: java.util.Locale.getDefault().language)
}
