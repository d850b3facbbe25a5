package com.ixrodor.features.timeTable.domain.repository

interface SessionTimeTableRepository {
    /**
     * Dates are plain strings and results are Any?, so both sides must agree on formats.
     */
    suspend fun fetchSessionTimeTableByFilter(
        grade: Int?,
        startDate: String?,
        endDate: String?,
        departmentId: Int?,
        subject: String?
    ): Any?

    suspend fun fetchSessionTimeTableForTeacher(
        startDate: String?,
        endDate: String?,
        teacherId: String?
    ): Any?

}
