/*
 * Fetches announcement types, groups and receivers by suspending on ApiService and converting each
 * response with ApiHelper.toResult, so callers receive an untyped Result.
 */
package com.ixrodor.features.teacherDashboard.announcement

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherAnnouncementModel : KoinComponent, TeacherAnnouncementContract.Model {

    /**
     * Resolved from Koin on first access, so ApiService must be registered by then.
     */
    private val apiService: ApiService by inject()

    override suspend fun getAnnouncementTypes(): Result<*> {
        return ApiHelper.toResult(apiService.getAnnouncementTypes())
    }

    override suspend fun getGroups(): Result<*> {
        return ApiHelper.toResult(apiService.getAnnouncementToGroups())
    }

    override suspend fun getReceivers(): Result<*> {
        return ApiHelper.toResult(apiService.getAnnouncementReceivers())
    }

}
