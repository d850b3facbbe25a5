/*
 * Wraps four suspend ApiService calls for announcements: submitting a consent announcement,
 * submitting or updating a general one, and uploading an attachment. Each passes the service
 * response through ApiHelper.toResult, so callers get the same wrapped result type from all of
 * them.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement

import okhttp3.MultipartBody
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubmitAnnouncementModel : SubmitAnnouncementContract.Model, KoinComponent {
    private val apiService: ApiService by inject()

    suspend fun submitConsentAnnouncement(pojo: AnnouncementSubmitConsentPojo) =
        ApiHelper.toResult(apiService.submitConsentAnnouncement(pojo))

    suspend fun submitGeneralAnnouncement(pojo: AnnouncementSubmitGeneralPojo) =
        ApiHelper.toResult(apiService.submitGeneralAnnouncement(pojo))

    /**
     * Takes the same general pojo type as the submit call but sends it to the update endpoint.
     */
    suspend fun updateGeneralAnnouncement(pojo: AnnouncementSubmitGeneralPojo) =
        ApiHelper.toResult(apiService.updateGeneralAnnouncement(pojo))

    /**
     * The multipart part is passed on unchanged as the named file argument, so the caller builds
     * it.
     */
    suspend fun submitAttachment(file: MultipartBody.Part) =
        ApiHelper.toResult(
            apiService.submitAnnouncementAttachment(
                file = file
            )
        )
}
