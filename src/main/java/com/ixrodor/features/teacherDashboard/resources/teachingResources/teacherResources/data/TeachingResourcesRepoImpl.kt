/*
 * Wraps two suspend calls on the injected ApiService, deleting a teaching resource and reordering
 * resources in a folder. Each passes its arguments through unchanged and converts the response
 * with ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.domain.TeachingResourcesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeachingResourcesRepoImpl : KoinComponent, TeachingResourcesRepository {
    /**
     * Koin resolves this lazily on first access, so a missing ApiService binding fails at the
     * first call rather than at construction.
     */
    private val apiService: ApiService by inject()

    suspend fun getDeleteTeachingResource(resourceId: String?,
                                          parentId: Int?,
                                          resourceType: String?) = ApiHelper.toResult(
        apiService.getDeleteTeachingResource(resourceId, parentId, resourceType)
    )

    /**
     * The from and to positions go to the service unchecked, and null arguments are passed on as
     * null.
     */
    suspend fun getSortingResources(from: Int?,
                                   to: Int?,
                                   folderId: Int?,
                                   resourceType: String?) = ApiHelper.toResult(
        apiService.getSortingTeachingResources(from,to,folderId,resourceType)
    )
}
