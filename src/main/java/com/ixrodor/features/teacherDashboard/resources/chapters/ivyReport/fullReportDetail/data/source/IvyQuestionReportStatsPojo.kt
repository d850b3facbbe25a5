/*
 * Gson model of the question-stats payload: each option's share of the answers and each option's
 * submissions. Built in code, performanceStats starts as null and submissions as an empty list.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IvyQuestionReportStatsPojo(
    @SerializedName("performanceStats") var performanceStats: List<PerformanceStatPojo>? = null,
    @SerializedName("submissions") var submissions: List<SubmissionPojo>? = listOf()
)
