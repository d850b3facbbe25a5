/*
 * Declares the remote data source type for the full report, with no members.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source

interface TeacherFullReportRemoteDataSource {
}
