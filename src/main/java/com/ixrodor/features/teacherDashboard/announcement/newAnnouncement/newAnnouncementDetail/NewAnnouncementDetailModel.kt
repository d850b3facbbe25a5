/*
 * Supplies two suspend lookups, teacher classes and teacher grades, each passing the injected
 * ApiService response through ApiHelper.toResult before returning it.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewAnnouncementDetailModel : NewAnnouncementDetailContract.Model, KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so a binding for ApiService must exist before
     * either call runs.
     */
    private val apiService: ApiService by inject()

    suspend fun getClasses() = ApiHelper.toResult(apiService.getTeacherClasses())
    suspend fun getGrades() = ApiHelper.toResult(apiService.getTeacherGrades())
}
