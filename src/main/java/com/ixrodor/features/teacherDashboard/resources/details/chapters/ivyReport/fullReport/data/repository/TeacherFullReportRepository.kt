/*
 * Declares the repository type for the teacher full report; it has no members.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.repository

interface TeacherFullReportRepository
