package com.ixrodor.features.parentDashboard.activity.liveSessions

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveSessionModel : LiveSessionsContract.Model, KoinComponent {

    /**
     * Resolved from Koin lazily, on first use rather than at construction.
     */
    private val apiService by inject<ApiService>()

    /**
     * One page of 10000 items brings back every session in a single request, newest first by time.
     */
    suspend fun getInClassSessions(classId: String, userId: String) = ApiHelper.toResult(
        apiService.getLiveInClassSessions(
            sectionName = classId,
            userId = userId,
            ipp = 10000,
            page = 1,
            usage = "time",
            order = "desc",
            status = true
        )
    )

    suspend fun getLiveSessions(classId: String, userId: String, sessionType: String) = ApiHelper.toResult(
        apiService.getLiveSessions(
            userId = userId,
            sectionName = classId,
            sessionType = sessionType
        )
    )
}
