package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

/**
 * Declares no members; the repository depends on TeacherFullReportRemoteDataSourceImpl directly
 * rather than this type.
 */
interface TeacherFullReportRemoteDataSource
