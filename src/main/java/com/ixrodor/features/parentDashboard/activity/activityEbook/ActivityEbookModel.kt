/*
 * Fetches a subject's activity e-books through the injected ApiService and wraps the response with
 * ApiHelper.toResult.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityEbookModel : KoinComponent, ActivityEbookContract.Model {

    private val apiService: ApiService by inject()

    /**
     * The service receives subjectGroupMapID first, the reverse of this method's parameter order.
     */
    suspend fun getActivityEbooks(activitySubjectIdId: String?, subjectGroupMapID: String?) =
        ApiHelper.toResult(
            apiService.getActivityEbooks(subjectGroupMapID, activitySubjectIdId)
        )
}
