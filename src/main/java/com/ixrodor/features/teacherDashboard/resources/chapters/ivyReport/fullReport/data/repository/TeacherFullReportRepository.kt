/*
 * Marker type implemented by TeacherFullReportRepositoryImpl; it declares no members.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository

interface TeacherFullReportRepository
