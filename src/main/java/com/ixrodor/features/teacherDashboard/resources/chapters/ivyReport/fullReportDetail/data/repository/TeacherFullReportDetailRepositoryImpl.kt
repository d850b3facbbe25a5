/*
 * Repository that builds its own remote data source and adds no methods, so callers reach the
 * stats calls through the remoteDataSource field.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.repository

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.TeacherFullReportDetailRemoteDataSourceImpl

class TeacherFullReportDetailRepositoryImpl : TeacherFullReportDetailRepository {
    val remoteDataSource: TeacherFullReportDetailRemoteDataSourceImpl? = TeacherFullReportDetailRemoteDataSourceImpl()
}
