/*
 * Fetches teacher content folders, deletes teacher content and checks resource access through the
 * remote API. Each method forwards its arguments directly to the injected ApiService and wraps the
 * response with ApiHelper.toResult. The class keeps no state apart from the lazily resolved
 * service.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDeleteDAO
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.domain.TeacherContentFolderRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherContentFolderRepoImpl : KoinComponent,
    TeacherContentFolderRepository {

    /**
     * Koin resolves the service on the first read of value, so the first request made through any
     * method performs the lookup.
     */
    private val apiServiceLazy: Lazy<ApiService> = inject()

    /**
     * All six parameters may be null and are passed to the API unchanged, in the same order.
     */
    override suspend fun getClassTeachersContent(userId: Int?, classId: Int?, teacherId: Int?, folderParentId: Int?, pageSize: Int?, pageNumber: Int?) =
        ApiHelper.toResult(
            apiServiceLazy.value.getTeachersContent(
                userId, classId, teacherId, folderParentId, pageSize, pageNumber
            )
        )

    override suspend fun getDeleteContents(dao: TeacherContentDeleteDAO) =
        ApiHelper.toResult(apiServiceLazy.value.setDeletedTeachersContent(dao))

    override suspend fun getResourceAccess(resourceId: Int, contentResourcesId: Int) =
        ApiHelper.toResult(apiServiceLazy.value.getResourcesAccess(resourceId, contentResourcesId))
}
