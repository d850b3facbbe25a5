/*
 * Wraps the two requests of the recent activities screen: the activity types for the filter, and
 * the detailed activity for a date, optionally narrowed. Each response becomes a Result through
 * ApiHelper.toResult.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentActivitiesModel : RecentActivitiesContract.Model, KoinComponent {
    /**
     * Koin resolves this lazily on first use.
     */
    private val apiService: ApiService by inject()

    /**
     * userId here is a nullable String, while fetchActivityDetail takes a non-null Int for the
     * user.
     */
    suspend fun fetchActivityTypes(userId: String?): Result<List<ActivityTypesPojo>> =
        ApiHelper.toResult(apiService.getStudentActivityTypes(userId))

    /**
     * endDate is the day asked for; startDate and eventType narrow it when the filter sets them.
     */
    suspend fun fetchActivityDetail(
        userId: Int,
        endDate: String,
        startDate: String?,
        eventType: String?
    ): Result<DetailActivityResultPojo> =
        ApiHelper.toResult(apiService.getStudentActivityDetail(userId, endDate, startDate, eventType))
}
