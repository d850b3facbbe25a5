/*
 * Implements the copy-resources repository by calling the injected ApiService and wrapping each
 * response with ApiHelper.toResult. Koin resolves the service lazily on first use, so an
 * ApiService binding must exist before either method runs.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain.CopyResourceDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain.CopyResourcesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CopyResourcesRepoImpl: KoinComponent, CopyResourcesRepository {
    private val apiService: ApiService by inject()

    override suspend fun getParentFolder() = ApiHelper.toResult(apiService.getParentFolder())

    /**
     * Passes the resource id, the parent folder id and the DTO to the service in the same order.
     */
    override suspend fun copyParentFolder(
        resourceId: String,
        parentFolderId: String,
        dto: CopyResourceDTO
    ) = ApiHelper.toResult(
        apiService.copyParentFolder(
            resourceId,
            parentFolderId,
            dto
        )
    )
}
