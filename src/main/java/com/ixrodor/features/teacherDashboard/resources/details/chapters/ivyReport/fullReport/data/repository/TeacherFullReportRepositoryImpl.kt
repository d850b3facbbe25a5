/*
 * Implements TeacherFullReportRepository around a TeacherFullReportRemoteDataSourceImpl passed in
 * through the constructor, and adds no members of its own.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.repository

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl

class TeacherFullReportRepositoryImpl(private val remoteDataSource: TeacherFullReportRemoteDataSourceImpl) : TeacherFullReportRepository {

}
