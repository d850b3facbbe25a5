/*
 * Groups diagnostic results into four mastery buckets, each pairing an optional report with its
 * count.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.domain

import androidx.annotation.Keep
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo

/**
 * Reports default to null and counts to zero; each count is set on its own and is not derived from
 * its report.
 */
@Keep
data class DiagnosticReportDto(
    val completeMasteryReport: IvyReportPojo? = null,
    val adequateMasteryReport: IvyReportPojo? = null,
    val inadequateMasteryReport: IvyReportPojo? = null,
    val notCompletedReport: IvyReportPojo? = null,
    val completeMasteryCount: Int = 0,
    val adequateMasteryCount: Int = 0,
    val inadequateMasteryCount: Int = 0,
    val notCompletedCount: Int = 0,
)
