package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

/**
 * This interface declares no members. The implementation is used through its concrete type.
 */
interface TeacherFullReportDetailRemoteDataSource
