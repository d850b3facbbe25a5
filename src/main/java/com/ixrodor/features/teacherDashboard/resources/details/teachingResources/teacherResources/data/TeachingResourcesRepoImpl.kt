/*
 * Fetches sorted teaching resources and deletes a teaching resource through an injected
 * ApiService. Each suspend method passes the raw call result to ApiHelper.parseResponse and
 * returns what that gives back.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.domain.TeachingResourcesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeachingResourcesRepoImpl : KoinComponent, TeachingResourcesRepository {

    /**
     * Koin resolves this lazily on first use, so an ApiService must be registered in Koin before
     * either method runs.
     */
    private val apiService: ApiService by inject()

    suspend fun getSortingResources(page: Int?, limit: Int?, sortOrder: Int?, sortBy: String?) =
        ApiHelper.parseResponse(apiService.getSortingTeachingResources(page, limit, sortOrder, sortBy))

    suspend fun getDeleteTeachingResource(jobId: String?, type: Int?, queryParam: String?) =
        ApiHelper.parseResponse(apiService.getDeleteTeachingResource(jobId, type, queryParam))
}
