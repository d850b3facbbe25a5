/*
 * Fetches report statistics for a class, subject and chapter from the injected ApiService and
 * wraps each raw response with ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherFullReportDetailRemoteDataSourceImpl : TeacherFullReportDetailRemoteDataSource, KoinComponent{
    /**
     * Resolved lazily through Koin on first use, so an ApiService binding must be registered
     * before either method runs.
     */
    private val apiService: ApiService by inject()

    /**
     * ivyId is the assignment id, sent as the assignmentId query parameter.
     */
    override suspend fun getIvyMasteryStats(
        classId: String,
        subjectId: String,
        chapterId: String,
        ivyId: String,
        isSmartClassSession: Boolean
    ) =  ApiHelper.toResult(apiService.getQuestionMasteryStats(classId, subjectId, chapterId, ivyId, isSmartClassSession))

    /**
     * Unlike getIvyMasteryStats, this sends no assignment id.
     */
    override suspend fun getQuestionStats(
        classId: String,
        subjectId: String,
        chapterId: String,
        isSmartClassSession: Boolean
    ) =  ApiHelper.toResult(apiService.getQuestionStats(classId, subjectId, chapterId, isSmartClassSession))
}
