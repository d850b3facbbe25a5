/*
 * Two timetable endpoints of ApiService are wrapped here, and each raw call is turned into a
 * Result by ApiHelper.toResult. The service is held as a Lazy, so it is first resolved on the
 * first fetch. Nullable arguments pass straight through in the service's own order, and both calls
 * add a fixed true as the last argument.
 */
package com.ixrodor.features.timeTable.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.timeTable.domain.repository.SessionTimeTableRepository
import org.koin.core.component.KoinComponent

class SessionTimeTableRepositoryImpl(
    val apiService: Lazy<ApiService>
) : SessionTimeTableRepository,
    KoinComponent {

    // Fetch the teacher's session timetable from the backend
    override suspend fun fetchSessionTimeTableByFilter(
        teacherId: Int?,
        id: String?,
        date: String?,
        page: Int?,
        year: String?,
    ) = ApiHelper.toResult(
        apiService.value.getTeacherSessionTimeTable(
            id,
            date,
            teacherId,
            page,
            year,
            true
        )
    )

    // Fetch the student's session timetable from the backend
    override suspend fun fetchSessionTimeTableForTeacher(
        studentId: String?,
        date: String?,
        year: String?
    ) = ApiHelper.toResult(
        apiService.value.getStudentSessionTimeTable(
            studentId,
            date,
            year,
            true
        )
    )

}
