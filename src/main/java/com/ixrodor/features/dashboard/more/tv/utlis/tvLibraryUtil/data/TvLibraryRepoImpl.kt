/*
 * Wraps ApiService endpoints for the TV library feature. Each suspend method forwards its
 * arguments to one endpoint and returns what ApiHelper.apiHandler makes of the result, holding no
 * state beyond the injected service.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.domain.TvLibraryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TvLibraryRepoImpl : KoinComponent, TvLibraryRepository {
    /**
     * Koin resolves this lazily on first use, so a missing binding fails at the first request
     * rather than at construction.
     */
    private val api by inject<ApiService>()

    /**
     * The endpoint call is an argument, so it runs before apiHandler receives its value.
     */
    suspend fun getSessionClasses(subId: Int) = ApiHelper.apiHandler(
        api.getClassroomDetail(subId)
    )

    suspend fun getSessionSubjects() = ApiHelper.apiHandler(
        api.getClassroomSubjects()
    )

    suspend fun getTeacherAverageTree(assignmentId: String, stuEmailId: String) = ApiHelper.apiHandler(
        api.getTeacherAverageTree(assignmentId, stuEmailId)
    )

    suspend fun getTeacherAverageTreeReport(
        assignmentId: String,
        stuEmailId: String,
        availabilityId: String,
    ) = ApiHelper.apiHandler(
        api.getReportAverageTree(assignmentId, stuEmailId, availabilityId)
    )

    suspend fun getTeacherEbook(classroomSubjectId: Int, studentId: Int) = ApiHelper.apiHandler(
        api.getTeacherEbook(classroomSubjectId, studentId)
    )

    /**
     * Sends null for all three endpoint arguments. The ebook dashboard call below does the same
     * with four.
     */
    suspend fun getTvIvyAverageTree() = ApiHelper.apiHandler(
        api.getTvIvyAverageTree(null,null, null)
    )

    suspend fun getTvTeacherEbookDashboard() = ApiHelper.apiHandler(
        api.getTeacherEbookDashboard(null, null, null, null)
    )
}
