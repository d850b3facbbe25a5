package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.domain.TeachingResourcesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeachingResourcesRepoImpl : KoinComponent, TeachingResourcesRepository {
    /**
     * Koin resolves this lazily on first use, so an ApiService binding must be registered before
     * either call runs.
     */
    private val apiService: ApiService by inject()

    suspend fun getDeleteTeachingResource(token: String?,
                                          resourceId: Int?,
                                          type: String?) = ApiHelper.toResult(
        apiService.getDeleteTeachingResource(token, resourceId, type)
    )

    /**
     * Arguments are passed to the service in this order, and null values are forwarded unchanged.
     */
    suspend fun getSortingResources(page: Int?,
                                   pageSize: Int?,
                                   sortType: Int?,
                                   sortBy: String?) = ApiHelper.toResult(
        apiService.getSortingTeachingResources(page,pageSize,sortType,sortBy)
    )
}
