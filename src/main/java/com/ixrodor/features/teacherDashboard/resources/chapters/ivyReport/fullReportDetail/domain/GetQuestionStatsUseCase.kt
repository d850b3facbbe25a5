package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.domain

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.repository.TeacherFullReportDetailRepositoryImpl

class GetQuestionStatsUseCase {

    /**
     * Builds its own repository instance directly instead of receiving one through Koin.
     */
    private val repository = TeacherFullReportDetailRepositoryImpl()
}
