/*
 * Holds a video's id and title with its question list, which may be null.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep

@Keep
data class TeacherIvyFullReportPojo(
    val videoId: String,
    val title: String,
    val questions: List<QuestionPojo>?
)
