/*
 * Serializable holder for one test paper question, its class, assignment and test paper ids, and a
 * selected index. Every field is nullable.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TestPaperQuestion
import java.io.Serializable

data class TestpaperQuestionAnalyticsDetailBundle(
    val classId: String?,
    val assignmentId: String?,
    val testpaperId: String?,
    val question: TestPaperQuestion?,
    val selectedIndex: Int?
) : Serializable
