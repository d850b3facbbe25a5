/*
 * Forwards each report request unchanged to the remote data source and returns whatever it yields,
 * adding no caching or mapping.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl

class TeacherFullReportRepositoryImpl(
    private val remoteDataSource: TeacherFullReportRemoteDataSourceImpl
) : TeacherFullReportRepository {
    /**
     * Return types are inferred from the data source, so they follow its signatures.
     */
    suspend fun getFullReport(testId: String) = remoteDataSource.getFullReport(testId)

    suspend fun getFullReportQuestion(testId: String, questionId: String) =
        remoteDataSource.getFullReportQuestion(testId, questionId)

    /**
     * Arguments pass positionally in the order videoId, classId, assignmentId.
     */
    suspend fun getIvyMasteryReport(videoId: String, classId: String, assignmentId: String) =
        remoteDataSource.getIvyMasteryReport(videoId, classId, assignmentId)
}
