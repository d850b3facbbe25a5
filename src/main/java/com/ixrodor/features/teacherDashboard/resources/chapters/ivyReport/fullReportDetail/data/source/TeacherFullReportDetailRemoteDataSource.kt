/*
 * Contract for loading question stats from the remote side; both calls return the stats pojo
 * wrapped in Result.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.ixrodor.api.Result

/**
 * The question-stats calls. The implementation is used through its concrete type.
 */
interface TeacherFullReportDetailRemoteDataSource {
    /**
     * Takes ivyId and isSmartClassSession in addition to the class, subject and chapter ids.
     */
    suspend fun getIvyMasteryStats(
        classId: String,
        subjectId: String,
        chapterId: String,
        ivyId: String,
        isSmartClassSession: Boolean
    ): Result<IvyQuestionReportStatsPojo>

    /**
     * Takes no question, video or ivy id, only the class, subject and chapter ids and the session
     * flag.
     */
    suspend fun getQuestionStats(
        classId: String,
        subjectId: String,
        chapterId: String,
        isSmartClassSession: Boolean
    ): Result<IvyQuestionReportStatsPojo>
}
