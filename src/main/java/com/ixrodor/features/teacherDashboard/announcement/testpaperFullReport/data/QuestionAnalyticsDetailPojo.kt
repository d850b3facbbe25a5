/*
 * Groups the mastery response for one question: its testpaper submissions, performance statistics
 * and question detail, each null when absent.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo

@Keep
@StabilityInferred(parameters = 8)
data class QuestionAnalyticsDetailPojo(
    val submissionsList: List<TestpaperSubmissionPojo>?= null,
    val performanceStatsList: List<PerformanceStatPojo>?=null,
    val questionDetail: QuestionDetail?=null,
)
