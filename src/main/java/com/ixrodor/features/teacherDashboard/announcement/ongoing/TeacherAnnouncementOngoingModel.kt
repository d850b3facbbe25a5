/*
 * Fetches ongoing teacher announcements and stops one by id through the injected ApiService,
 * wrapping each response with ApiHelper.toResult. Both are suspend functions, so callers must run
 * them in a coroutine.
 */
package com.ixrodor.features.teacherDashboard.announcement.ongoing

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.StopAnnouncementIdPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherAnnouncementOngoingModel: KoinComponent, TeacherAnnouncementOngoingContract.Model {
    /**
     * Koin resolves this lazily on first use.
     */
    private val apiService: ApiService by inject()
    suspend fun getAnnouncementOngoing() =
        ApiHelper.toResult(apiService.getTeacherAnnouncementsOngoing(0, 100, true))

    suspend fun stopAnnouncement(
        stopAnnouncementId: StopAnnouncementIdPojo
    ) = ApiHelper.toResult(apiService.stopAnnouncement(stopAnnouncementId))
}
