package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.domain

import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionAnalyticsRemoteDataSourceImpl

class GetMasteryUseCase {

    /**
     * Each instance builds its own remote data source; nothing is injected.
     */
    val dataSource = QuestionAnalyticsRemoteDataSourceImpl()

}
