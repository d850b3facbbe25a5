/*
 * Fetches the teacher's announcement history from the Koin-injected ApiService and wraps the
 * suspended call's response with ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.announcement.history

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherAnnouncementHistoryModel : KoinComponent,
    TeacherAnnouncementHistoryContract.Model {
    private val apiService : ApiService by inject()
    /**
     * The paging arguments are fixed: page 0, 100 records per page, mobile flag set.
     */
    suspend fun getAnnouncementHistory() = ApiHelper.toResult(apiService.getTeacherAnnouncementsHistory(
        pageNumber = 0, recordPerPage = 100, isMobile = true)
    )
}
