/*
 * Fetches one child's assignments for a session through the injected ApiService and wraps the
 * response with ApiHelper.toResult.
 */
package com.ixrodor.features.parentDashboard.activity.assignments

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChildAssignmentsModel:ChildAssignmentContract.Model,KoinComponent {
    private val apiService: ApiService by inject()

    /**
     * After the two ids, every call sends the same fixed arguments: "CreatedAt", true, 1 and
     * 10000.
     */
    suspend fun getChildAssignments(childId: String, sessionId: String) =
        ApiHelper.toResult(
            apiService.getChildAssignments(
              childId,
              sessionId,
              "CreatedAt",
              true,
              1,
              10000
            )
        )
}
