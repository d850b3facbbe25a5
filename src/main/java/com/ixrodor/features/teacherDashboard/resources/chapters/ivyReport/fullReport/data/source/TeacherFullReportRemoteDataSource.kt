package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import com.ixrodor.api.Result

/**
 * The report calls; the repository depends on TeacherFullReportRemoteDataSourceImpl directly
 * rather than this type.
 */
interface TeacherFullReportRemoteDataSource {
    suspend fun getFullReport(testId: String): Result<TeacherIvyFullReportPojo>

    suspend fun getFullReportQuestion(testId: String, questionId: String): Result<TestPaperQuestionAnalyticsPojo>

    suspend fun getIvyMasteryReport(videoId: String, userId: String, chapterId: String): Result<IvyMasteryReportPojo>
}
