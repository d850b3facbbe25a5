/*
 * Fetches one chapter's page-wise ebook access report for a user in a class through the
 * Koin-injected ApiService, returned as a Result by ApiHelper.toResult.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper.EbookChapterReportPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityEbookChapterReportModel : ActivityEbookChapterReportContract.Model, KoinComponent {
    private val apiService: ApiService by inject()

    /**
     * Arguments are reordered for the service: chapterId first, then userId and classId. A null
     * chapterId is passed on as it is.
     */
    suspend fun getChapterReport(userId: String, classId: String, chapterId: String?): Result<EbookChapterReportPojo> =
        ApiHelper.toResult(apiService.getActivityEbookAccessReport(chapterId, userId, classId))
}
