package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data.ClassesPojo

/**
 * The classes a resource can be shared with, and the share call.
 */
interface ShareResourcesRepository {
    suspend fun getResourcesClasses(folderId: Int?): Result<List<ClassesPojo>>

    suspend fun setShareResourcesFolder(sharedClassesDTO: SharedClassesDTO): Result<Any>
}
