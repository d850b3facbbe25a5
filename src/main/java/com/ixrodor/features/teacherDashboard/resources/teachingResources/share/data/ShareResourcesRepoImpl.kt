/*
 * Implements the share-resources repository by passing each call to the injected ApiService and
 * wrapping the response with ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain.ShareResourcesRepository
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain.SharedClassesDTO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareResourcesRepoImpl : KoinComponent, ShareResourcesRepository {

    /**
     * Koin resolves this lazily on first access, so an ApiService must be registered before either
     * method runs.
     */
    private val apiService by inject<ApiService>()

    override suspend fun getResourcesClasses(folderId: Int?): Result<List<ClassesPojo>> {
        return ApiHelper.toResult(apiService.getResourcesClasses(folderId))
    }

    /**
     * The DTO goes to the service's getShareResourcesClasses call, and the success payload is
     * typed as Any.
     */
    override suspend fun setShareResourcesFolder(sharedClassesDTO: SharedClassesDTO): Result<Any> {
        return ApiHelper.toResult(apiService.getShareResourcesClasses(sharedClassesDTO))
    }
}
