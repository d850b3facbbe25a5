/*
 * Fetches a class's already-shared teacher resources, searches shareable resources by query, and
 * submits a share, passing each API response through ApiHelper.toResult. The class keeps no state
 * besides the injected service.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesDAO
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.domain.ShareTeacherContentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareTeacherContentRepoImpl : KoinComponent, ShareTeacherContentRepository {
    /**
     * Koin resolves this lazily on first use, so an ApiService definition must be registered
     * before any method runs.
     */
    private val apiService: ApiService by inject()

    /**
     * The last two endpoint arguments are always sent as null, while the other parameters pass
     * through unchanged, nulls included.
     */
    suspend fun getAlreadyTeacherShareResources(
        classId: Int?,
        page: Int?,
        size: Int?,
        offset: Int?,
    ) =
        ApiHelper.toResult(
            apiService.getTeachersContentSharedResources(
                classId,
                page,
                size,
                offset,
                null,
                null,
            )
        )

    suspend fun getTeacherShareResources(query: String?) =
        ApiHelper.toResult(apiService.getTeacherShareResources(query))

    suspend fun teacherContentShareResources(dao: TeacherContentShareResourcesDAO) =
        ApiHelper.toResult(apiService.teacherContentShareResources(dao))
}
