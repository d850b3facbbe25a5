/*
 * Exposes the concrete full-report repository, given at construction, as a public property; the
 * class declares no operations of its own.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.domain.usecase

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl

class GetFullReportUseCase(
    val teacherFullReportRepository: TeacherFullReportRepositoryImpl,
) {
}
