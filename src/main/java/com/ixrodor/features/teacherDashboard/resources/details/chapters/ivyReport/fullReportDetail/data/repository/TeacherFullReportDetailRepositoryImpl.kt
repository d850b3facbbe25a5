/*
 * Forwards both stats queries unchanged to a remote data source that it creates itself. Each
 * method returns whatever that source returns, or null when the source reference is null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.repository

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.TeacherFullReportDetailRemoteDataSourceImpl

class TeacherFullReportDetailRepositoryImpl : TeacherFullReportDetailRepository {

    private val remoteDataSource: TeacherFullReportDetailRemoteDataSourceImpl? = TeacherFullReportDetailRemoteDataSourceImpl()

    suspend fun getQuestionStats(
        classId: String,
        videoId: String,
        questionId: String,
        isAscending: Boolean,
    ) = remoteDataSource?.getQuestionStats(classId, videoId, questionId, isAscending)

    /**
     * Works like getQuestionStats but also passes a non-null assignment id through to the source.
     */
    suspend fun getQuestionMasteryStats(
        classId: String,
        videoId: String,
        questionId: String,
        assignmentId: String,
        isAscending: Boolean,
    ) = remoteDataSource?.getQuestionMasteryStats(classId, videoId, questionId, assignmentId, isAscending)

}
