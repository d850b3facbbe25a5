package com.ixrodor.features.timeTable.domain.useCase

import com.ixrodor.features.timeTable.domain.repository.SessionTimeTableRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSessionTimeTableUseCase : SessionTimeTableRepository, KoinComponent {
    /**
     * Lazily injected, so the Koin lookup happens on the first fetch call.
     */
    private val sessionTimeTableRepository by inject<SessionTimeTableRepository>()

    override suspend fun fetchSessionTimeTableByFilter(
        grade: Int?,
        startDate: String?,
        endDate: String?,
        departmentId: Int?,
        subject: String?
    ): Any? {
        // Arguments are forwarded in declared order, nulls included; no filter is dropped or
        // defaulted here.
        return sessionTimeTableRepository.fetchSessionTimeTableByFilter(
            grade,
            startDate,
            endDate,
            departmentId,
            subject
        )
    }

    override suspend fun fetchSessionTimeTableForTeacher(
        startDate: String?,
        endDate: String?,
        teacherId: String?
    ): Any? {
        return sessionTimeTableRepository.fetchSessionTimeTableForTeacher(
            startDate,
            endDate,
            teacherId
        )
    }

}
