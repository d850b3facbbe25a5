/*
 * Groups optional report-detail values in one Serializable object; every field defaults to null,
 * so callers pass only the values they have.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.QuestionPojo

import java.io.Serializable

/**
 * Non-null question and mastery values must be serializable too.
 */
data class IvyFullReportDetailBundle(
    val videoId: String? = null,
    val classId: Int? = null,
    val videoTitle: String? = null,
    val position: Int? = null,
    val question: QuestionPojo? = null,
    val mastery: Mastery? = null,
    val assignmentId: String? = null,
) : Serializable
