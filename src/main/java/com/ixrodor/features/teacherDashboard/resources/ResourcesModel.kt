/*
 * Wraps the injected ApiService requests for teacher subjects, general subjects, e-books, the
 * average tree and the resource filter subjects, levels and assets, passing each raw response
 * through ApiHelper.toResult. Every function suspends, so callers must run it from a coroutine.
 * Koin resolves apiService lazily on first access, so a missing binding fails at the first request
 * rather than at construction.
 */
package com.ixrodor.features.teacherDashboard.resources

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResourcesModel : ResourcesContract.Model, KoinComponent {

    val apiService: ApiService by inject()

    /**
     * The three teacher requests take the same nullable school id, teacher id and server URL and
     * forward them unchanged in that order.
     */
    suspend fun getTeacherSubjects(schoolId: String?, teacherId: String?, serverUrl: String?) =
        ApiHelper.toResult(apiService.getTeacherSubjects(schoolId, teacherId, serverUrl))

    suspend fun getTeacherGeneralSubjects(schoolId: String?, teacherId: String?, serverUrl: String?) =
        ApiHelper.toResult(
            apiService.getTeacherGeneralSubjects(
                schoolId,
                teacherId,
                serverUrl
            )
        )

    suspend fun getTeacherBooks(schoolId: String?, teacherId: String?, serverUrl: String?) =
        ApiHelper.toResult(apiService.getTeacherEBooks(schoolId, teacherId, serverUrl))


    /**
     * Unlike the teacher requests above, this one sends no server URL.
     */
    suspend fun getAverageTree(schoolId: String?, teacherId: String?) =
        ApiHelper.toResult(apiService.getTeacherAverageTree(schoolId, teacherId))


    suspend fun getFilterSubjects(schoolId: String?) =
        ApiHelper.toResult(apiService.getResourceFilterSubjects(schoolId))

    suspend fun getFilterLevels(schoolId: String?) =
        ApiHelper.toResult(apiService.getResourceFilterLevels(schoolId))

    suspend fun getFilterAssets(schoolId: String?) =
        ApiHelper.toResult(apiService.getResourceFilterAssets(schoolId))

}
