package com.ixrodor.features.dashboard.more.notices

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementConsentDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Announcements shown as notices: the ongoing ones of the signed-in role (a parent's are those of
 * the selected child) and the consent answers.
 */
class NoticesModel : NoticesContract.Model, KoinComponent {

    private val apiService: ApiService by inject()

    /**
     * A parent's notices: the ongoing announcements of the child with this user id.
     */
    suspend fun getNotices(childUserId: String?) =
        ApiHelper.toResult(apiService.getParentAnnouncements(childUserId, null, null))

    suspend fun getStudentNotices() =
        ApiHelper.toResult(apiService.getStudentAnnouncements(null, null, true))

    suspend fun getTeacherNotices() =
        ApiHelper.toResult(apiService.getTeacherAnnouncements(null, null, true))

    suspend fun submitConsent(consent: AnnouncementConsentDAO) =
        ApiHelper.toResult(apiService.submitAnnouncementConsent(consent))

    suspend fun submitParentConsent(consent: AnnouncementConsentDAO) =
        ApiHelper.toResult(apiService.submitAnnouncementConsentParent(consent))
}
