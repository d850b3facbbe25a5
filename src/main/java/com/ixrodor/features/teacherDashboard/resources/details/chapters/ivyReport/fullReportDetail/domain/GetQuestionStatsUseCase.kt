/*
 * Creates its own TeacherFullReportDetailRepositoryImpl when constructed, so each instance of this
 * use case holds a separate repository.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.domain

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.repository.TeacherFullReportDetailRepositoryImpl

class GetQuestionStatsUseCase {

    private val repository = TeacherFullReportDetailRepositoryImpl()

}
