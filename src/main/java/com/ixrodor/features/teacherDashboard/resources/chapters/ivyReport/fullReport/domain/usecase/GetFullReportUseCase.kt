package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.domain.usecase

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl

/**
 * Takes the concrete TeacherFullReportRepositoryImpl rather than an interface, so callers must
 * supply that exact class.
 */
class GetFullReportUseCase(private val repository: TeacherFullReportRepositoryImpl) {
}
