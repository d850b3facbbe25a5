package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl

/**
 * Takes the concrete remote data source class, not the interface, so any substitute must be an
 * instance of that class.
 */
class TeacherFullReportRepositoryImpl(
    private val remoteDataSource: TeacherFullReportRemoteDataSourceImpl
) : TeacherFullReportRepository {
}
