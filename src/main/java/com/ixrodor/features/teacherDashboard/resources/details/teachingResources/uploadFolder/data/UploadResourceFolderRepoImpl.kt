/*
 * Sends a teacher's class-folder requests through the Koin-injected ApiService: one call creates a
 * folder and another renames a folder by id. Each passes the raw API call's result to
 * ApiHelper.handleResponse and returns what that gives back.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.domain.FolderResourceDAO
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.domain.UploadResourceFolderRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadResourceFolderRepoImpl: KoinComponent, UploadResourceFolderRepository {

    /**
     * Resolved lazily by Koin on first access, so a Koin module must provide ApiService before
     * either method runs.
     */
    private val apiService: ApiService by inject()
    suspend fun getCreateResourceFolder(
        token: String?,
        teacherClassId: String?,
        dao: FolderResourceDAO?,
    ) = ApiHelper.handleResponse(
        apiService.createResourcesFolder(
        teacherClassId = teacherClassId,
        token = token,
        folderResourceDao = dao
    )
    )

    /**
     * Named arguments keep token and teacherClassId, both String?, from being swapped.
     */
    suspend fun setUpdateFolderName(
        token: String?,
        folderId: Int?,
        teacherClassId: String?,
        folderResourceDao: FolderResourceDAO?,
    ) = ApiHelper.handleResponse(
        apiService.getEditFolderName(
        token = token,
        folderId = folderId,
        teacherClassId = teacherClassId,
        folderResourceDao = folderResourceDao
    )
    )
}
