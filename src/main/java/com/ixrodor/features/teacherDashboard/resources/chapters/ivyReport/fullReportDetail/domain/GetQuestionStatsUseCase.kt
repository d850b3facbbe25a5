package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.domain

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.repository.TeacherFullReportDetailRepositoryImpl
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo

class GetQuestionStatsUseCase {

    /**
     * Builds its own repository instance directly instead of receiving one through Koin.
     */
    private val repository = TeacherFullReportDetailRepositoryImpl()

    /**
     * With an assignment id the stats are the assignment's (getIvyMasteryStats); without one, the
     * class's. Null when the repository has no data source.
     */
    suspend operator fun invoke(
        classId: String,
        videoId: String,
        questionId: String,
        assignmentId: String?,
        isAscending: Boolean
    ): Result<IvyQuestionReportStatsPojo>? =
        if (assignmentId != null)
            repository.remoteDataSource?.getIvyMasteryStats(classId, videoId, questionId, assignmentId, isAscending)
        else
            repository.remoteDataSource?.getQuestionStats(classId, videoId, questionId, isAscending)
}
