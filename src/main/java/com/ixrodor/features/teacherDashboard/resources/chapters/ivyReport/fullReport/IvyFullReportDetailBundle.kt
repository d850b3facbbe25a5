package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.QuestionPojo

import java.io.Serializable

/**
 * A data class representing the detail bundle for an IVY full report.
 *
 * @property videoId The ID of the video.
 * @property classId The ID of the class.
 * @property videoTitle The title of the video.
 * @property position The position.
 * @property question The question.
 * @property mastery The mastery breakdown.
 * @property assignmentId The ID of the assignment.
 */
data class IvyFullReportDetailBundle(
    val videoId: String? = null,
    val classId: Int? = null,
    val videoTitle: String? = null,
    val position: Int? = null,
    val question: QuestionPojo? = null,
    val mastery: Mastery? = null,
    val assignmentId: String? = null
) : Serializable
