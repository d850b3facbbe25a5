/*
 * Fetches one student's live sessions in a class through the Koin-injected ApiService, wrapping
 * each response with ApiHelper.toResult; both calls suspend and must run inside a coroutine.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveSessionModel : LiveSessionsContract.Model, KoinComponent {

    private val apiService by inject<ApiService>()

    /**
     * Requests page 1 with a limit of 10000, ordered by time descending, so up to 10000 sessions
     * come back newest first in one call.
     */
    suspend fun getInClassSessions(classId: String, userId: String) = ApiHelper.toResult(
        apiService.getLiveInClassSessions(
            classId = classId,
            studentUserId = userId,
            limit = 10000,
            page = 1,
            orderColumn = "time",
            order = "desc",
            isMobile = true
        )
    )

    /**
     * sessionType is passed through unchanged as the query string.
     */
    suspend fun getLiveSessions(classId: String, userId: String, sessionType: String) = ApiHelper.toResult(
        apiService.getLiveSessions(
            studentUserId = userId,
            classId = classId,
            queryString = sessionType
        )
    )
}
