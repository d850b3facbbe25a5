/*
 * Fetches one video's report from the API service, which Koin injects lazily so it resolves on
 * first use. getIvyReport settles the subject id first, then hands the service response to
 * ApiHelper.handleResponse and returns its result untyped.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.utils.IvyReportHelper
import com.ixrodor.utils.LibraryHelper
import kotlin.Lazy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherIvyReportModel :
    KoinComponent,
    TeacherIvyReportContract.Model {

    private val apiService: Lazy<ApiService> = inject()

    suspend fun getIvyReport(
        subjectId: String,
        videoId: String,
        lastModifiedAtEnabled: Boolean,
        needCsv: Boolean?
    ): Any? {
        // A missing subject id arrives as the text "null"; resolve it through the video instead
        val subid = if (subjectId != "null") {
            subjectId
        } else {
            // If the video is unknown or has no subject id, the string "null" is what
            // fetchSubjectId receives.
            IvyReportHelper.fetchSubjectId(
                LibraryHelper.findVideo(videoId)?.subjectId.toString()
            )
        }
        return ApiHelper.handleResponse(
            apiService.value.getIvyReport(
                videoId,
                subid,
                lastModifiedAtEnabled,
                needCsv

            )
        )

    }

}
