/*
 * Each factory returns a new UI state with every constructor argument left at its default.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

fun defaultTeacherIvyWbFullReportState(): TeacherIvyFullReportUiState  = TeacherIvyFullReportUiState()

fun defaultTeacherIvyDetailFullReportUiState() = TeacherWbFullReportDetailUiState()
