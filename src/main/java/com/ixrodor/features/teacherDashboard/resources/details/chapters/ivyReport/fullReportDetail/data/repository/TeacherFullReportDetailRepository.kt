/*
 * Repository contract with no members, so it offers callers nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.repository

interface TeacherFullReportDetailRepository {

}
