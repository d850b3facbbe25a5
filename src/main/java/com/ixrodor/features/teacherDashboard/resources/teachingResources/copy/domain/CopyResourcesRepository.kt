/*
 * Two suspend calls behind the copy screen: one loads the destination folder tree, the other
 * copies a resource into a folder.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data.ParentFolderPojoItem

/**
 * The folder tree and the copy call.
 */
interface CopyResourcesRepository {
    suspend fun getParentFolder(): Result<List<ParentFolderPojoItem>>

    suspend fun copyParentFolder(resourceId: String, parentFolderId: String, dto: CopyResourceDTO): Result<Any>
}
