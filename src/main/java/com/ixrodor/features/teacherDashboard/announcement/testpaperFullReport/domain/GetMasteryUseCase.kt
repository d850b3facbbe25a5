package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.domain

import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionAnalyticsRemoteDataSourceImpl

class GetMasteryUseCase {

    /**
     * Each instance builds its own remote data source; nothing is injected.
     */
    val dataSource = QuestionAnalyticsRemoteDataSourceImpl()

    /** The question's mastery report: its performance stats and each option's submissions. */
    suspend fun getMasteryStats(classId: String, assignmentId: String, testpaperId: String, questionId: String) =
        dataSource.getMasteryStats(classId, assignmentId, testpaperId, questionId)
}
