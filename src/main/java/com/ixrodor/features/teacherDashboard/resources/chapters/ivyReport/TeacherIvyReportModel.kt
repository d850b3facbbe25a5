/*
 * Loads a class's report for one video through the injected ApiService and passes the response to
 * ApiHelper.handleResponse.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.utils.IvyReportHelper
import com.ixrodor.utils.LibraryHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherIvyReportModel : KoinComponent, TeacherIvyReportContract.Model {
    private val apiService by inject<ApiService>()

    /**
     * If no video matches videoId, the safe call turns subjectId.toString() into the text "null",
     * and that text is passed to getClassId.
     */
    suspend fun getIvyReport(classId: String, videoId: String, forceRefresh: Boolean) = run {
        // A class id of "null" is resolved from the subject of the given video
        val computedClassId = if (classId == "null") (IvyReportHelper.getClassId(LibraryHelper.getVideoById(videoId)?.subjectId.toString())) else classId
        // As the last expression of run, this result is what the function returns.
        ApiHelper.handleResponse(apiService.getIvyReport(computedClassId, videoId, forceRefresh))
    }

}
