/*
 * Declares the diagnostic report repository contract, which has no members.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.domain

interface TeacherDiagnosticReportRepository {}
