/*
 * Exposes both timetable queries by handing every argument, nulls included, to the
 * SessionTimeTableRepository that Koin resolves, and returns its Result unchanged, with no
 * filtering, defaults or error mapping here.
 */
package com.ixrodor.features.timeTable.domain.useCase

import com.ixrodor.api.Result
import com.ixrodor.features.timeTable.domain.entity.SessionTimeTablePojo
import com.ixrodor.features.timeTable.domain.repository.SessionTimeTableRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSessionTimeTableUseCase : SessionTimeTableRepository, KoinComponent {
    /**
     * Lazy Koin lookup, so a missing binding shows up on the first fetch, not when the use case is
     * built.
     */
    private val sessionTimeTableRepository by inject<SessionTimeTableRepository>()

    override suspend fun fetchSessionTimeTableByFilter(
        userId: Int?,
        classId: String?,
        startDate: String?,
        schoolId: Int?,
        endDate: String?
    ): Result<HashMap<String, List<SessionTimeTablePojo>>> {
        // Arguments are positional, and startDate and endDate are both String?, so swapping them
        // would compile yet query the wrong range.
        return sessionTimeTableRepository.fetchSessionTimeTableByFilter(
            userId,
            classId,
            startDate,
            schoolId,
            endDate
        )
    }

    override suspend fun fetchSessionTimeTableForTeacher(
        classId: String?,
        startDate: String?,
        endDate: String?
    ): Result<HashMap<String, List<SessionTimeTablePojo>>> {
        return sessionTimeTableRepository.fetchSessionTimeTableForTeacher(
            classId,
            startDate,
            endDate
        )
    }

}
