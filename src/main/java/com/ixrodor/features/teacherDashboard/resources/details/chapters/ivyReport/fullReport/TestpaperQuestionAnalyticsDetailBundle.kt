/*
 * Groups the ids, the question and the selected index into one Serializable value so they can be
 * handed on together; each field may be null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.TestPaperQuestion
import java.io.Serializable

data class TestpaperQuestionAnalyticsDetailBundle(
    val classId: String?,
    val assignmentId: String?,
    val testpaperId: String?,
    val question: TestPaperQuestion?,
    val selectedIndex: Int?
) : Serializable
