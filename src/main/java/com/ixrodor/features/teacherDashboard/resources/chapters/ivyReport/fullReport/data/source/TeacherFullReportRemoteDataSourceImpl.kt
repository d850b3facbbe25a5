/*
 * Serves teacher full-report, report-question and mastery-report requests by passing each call's
 * arguments unchanged to the injected ApiService and wrapping each response through
 * ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherFullReportRemoteDataSourceImpl: TeacherFullReportRemoteDataSource, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a Koin module must provide ApiService before any
     * method here is called.
     */
    private val apiService: ApiService by inject()

    override suspend fun getFullReport(testId: String) = ApiHelper.toResult(apiService.getFullReport(testId))

    override suspend fun getFullReportQuestion(testId: String, questionId: String) = ApiHelper.toResult(apiService.getFullReportQuestion(testId, questionId))

    override suspend fun getIvyMasteryReport(
        videoId: String,
        userId: String,
        chapterId: String
    ) = ApiHelper.toResult(apiService.getIvyMasteryReport(videoId, userId, chapterId))

}
