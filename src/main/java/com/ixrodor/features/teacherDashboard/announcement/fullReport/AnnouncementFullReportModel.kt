/*
 * Fetches one announcement's report from the Koin-injected API service and wraps the response with
 * ApiHelper.toResult. The presenter then checks that result for Result.Success.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnnouncementFullReportModel : AnnouncementFullReportContract.Model,
    KoinComponent {
    private val apiService: ApiService by inject()

    //get announcement report data
    suspend fun getAnnouncementDetail(
        messageId: Int,
    ) = ApiHelper.toResult(apiService.getAnnouncementReport(messageId = messageId))


}
