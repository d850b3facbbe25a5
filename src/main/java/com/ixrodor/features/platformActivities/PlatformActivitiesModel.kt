/*
 * Gives the platform activities feature its API calls: each suspend function calls the injected
 * ApiService and wraps the response with ApiHelper.toResult.
 */
package com.ixrodor.features.platformActivities

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlatformActivitiesModel: KoinComponent,PlatformActivitiesContract.Model{
    /**
     * Koin resolves this lazily on first use, so an ApiService must be registered before any fetch
     * runs.
     */
    private val apiService: ApiService by inject()

    suspend fun fetchActivityTypes(
        orgId: String?
    ) = ApiHelper.toResult(
        apiService.getStudentActivityTypes(orgId)
    )

    /**
     * Arguments are passed to getPlatformActivities in a different order than they are declared
     * here, with fromDate ahead of size.
     */
    suspend fun fetchPlatformActivities(
        page: Int,
        orgId: String?,
        size : Int,
        fromDate: String?,
        toDate: String?,
        currentClick: Int
    ) =  ApiHelper.toResult(
        apiService.getPlatformActivities(page,orgId,fromDate,size,toDate,-345,currentClick)
    )
}
