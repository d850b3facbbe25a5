/*
 * Sends two ApiService requests from suspend functions and wraps each response with
 * ApiHelper.toResult.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.upcomingSession

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpcomingSessionModel : KoinComponent, UpcomingSessionContract.Model {
    /**
     * inject returns a Lazy, so ApiService is resolved on first .value access, not at
     * construction.
     */
    private val apiServiceLazy = inject<ApiService>()

    suspend fun authorizeSession(token: String) = ApiHelper.toResult(
        apiServiceLazy.value.getSessionToken( token)
    )

    /**
     * userId is always null; the three filters pass through unchanged.
     */
    suspend fun getUpcomingInClassSession(
        classId: Int?,
        sessionType: String?,
        sessionDate: String?
    ) = ApiHelper.toResult(
        apiServiceLazy.value.getUpcomingInClassSessions(
            classId = classId, searchDate = sessionDate, type = sessionType, userId = null
        )
    )
}
