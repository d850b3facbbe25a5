/*
 * Repository for copying teaching resources. It reads the folder tree from which a destination is
 * chosen, then asks the server to copy into that parent folder. Both calls go through the
 * Koin-injected ApiService and are unwrapped by ApiHelper.parseResponse.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.domain.CopyResourceDTO
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.domain.CopyResourcesRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CopyResourcesRepoImpl : KoinComponent, CopyResourcesRepository {
    private val apiService: ApiService by inject()

    override suspend fun getParentFolder() = ApiHelper.parseResponse(apiService.getParentFolder())

    /**
     * Only parentId is passed by name, as parentCloudId, so userId and copyDto must stay in the
     * order copyParentFolder declares; copyDto may be null.
     */
    override suspend fun setCopyParentFolder(parentId: String, userId: String, copyDto: CopyResourceDTO?) = ApiHelper.parseResponse(apiService.copyParentFolder(parentCloudId = parentId, userId, copyDto))
}
