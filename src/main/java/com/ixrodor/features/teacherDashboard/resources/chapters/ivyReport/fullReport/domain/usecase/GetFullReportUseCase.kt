/*
 * Forwards full-report, per-question and mastery-report requests straight to the repository
 * implementation. Only getFullReport changes its input, turning a null testId into an empty string
 * first.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.domain.usecase

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl

class GetFullReportUseCase(private val repository: TeacherFullReportRepositoryImpl) {
    suspend fun getFullReport(testId: String?) = repository.getFullReport(testId.orEmpty())

    suspend fun getFullReportQuestion(assignmentId: String, testpaperId: String) =
        repository.getFullReportQuestion(assignmentId, testpaperId)

    suspend fun getIvyMasteryReport(videoId: String, classId: String, assignmentId: String) =
        repository.getIvyMasteryReport(videoId, classId, assignmentId)
}
