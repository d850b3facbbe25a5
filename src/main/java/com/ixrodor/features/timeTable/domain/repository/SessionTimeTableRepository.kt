/*
 * Contract for loading timetable sessions over a date range, either filtered by user, class and
 * school or scoped to a teacher, with both returning a Result of String-keyed session lists.
 */
package com.ixrodor.features.timeTable.domain.repository

import com.ixrodor.api.Result
import com.ixrodor.features.timeTable.domain.entity.SessionTimeTablePojo

interface SessionTimeTableRepository {
    suspend fun fetchSessionTimeTableByFilter(
        userId: Int?,
        classId: String?,
        startDate: String?,
        schoolId: Int?,
        endDate: String?
    ): Result<HashMap<String, List<SessionTimeTablePojo>>>

    suspend fun fetchSessionTimeTableForTeacher(
        classId: String?,
        startDate: String?,
        endDate: String?
    ): Result<HashMap<String, List<SessionTimeTablePojo>>>

}
