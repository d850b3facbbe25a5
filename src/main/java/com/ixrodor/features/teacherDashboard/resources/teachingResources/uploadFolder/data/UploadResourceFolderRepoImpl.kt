/*
 * Sends resource-folder create and rename requests through the injected ApiService and returns
 * whatever ApiHelper.handleResponse makes of each call's result. The service call is an argument
 * to handleResponse, so it runs first. createResourceFolder forwards to getCreateResourceFolder,
 * while updateFolderName calls the service itself.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain.FolderResourceDAO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain.UploadResourceFolderRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The interface declares no members, so these methods can only be called through this concrete
 * type.
 */
class UploadResourceFolderRepoImpl : KoinComponent, UploadResourceFolderRepository {

    /**
     * Koin resolves this lazily on first use, so an ApiService definition must be registered
     * before any request method runs.
     */
    private val apiService: ApiService by inject()

    /**
     * Passes token before name to createResourcesFolder, so this method's parameter order does not
     * match the service's.
     */
    suspend fun getCreateResourceFolder(
        name: String,
        token: String,
        folderResourceDAO: FolderResourceDAO
    ) = ApiHelper.handleResponse(
        apiService.createResourcesFolder(
            token,
            name, folderResourceDAO
        )
    )

    /**
     * Forwards all four arguments in the same order, including a null folderId.
     */
    suspend fun setUpdateFolderName(
        folderName: String,
        folderId: Int?,
        token: String,
        folderResourceDAO: FolderResourceDAO
    ) = ApiHelper.handleResponse(
        apiService.getEditFolderName(
            folderName, folderId, token, folderResourceDAO
        )
    )

    /** The view model's names: folderName is sent as the culture, folderOf as the upload type. */
    suspend fun createResourceFolder(folderName: String, folderOf: String, folderType: FolderResourceDAO) =
        getCreateResourceFolder(folderName, folderOf, folderType)

    /** folderName is the upload type of the path and folderOf the culture. */
    suspend fun updateFolderName(folderName: String, folderId: Int?, folderOf: String?, folderType: FolderResourceDAO) =
        ApiHelper.handleResponse(apiService.getEditFolderName(folderName, folderId, folderOf, folderType))
}
