/*
 * Marker interface with no members, implemented by TeacherFullReportDetailRepositoryImpl.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.repository

interface TeacherFullReportDetailRepository
