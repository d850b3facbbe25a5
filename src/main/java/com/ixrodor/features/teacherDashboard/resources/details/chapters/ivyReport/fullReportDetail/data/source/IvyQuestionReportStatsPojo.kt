package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

// region IvyQuestionReportStatsPojo
@Keep
data class IvyQuestionReportStatsPojo(
    @SerializedName("performanceStats")
    var performanceStats: List<PerformanceStatPojo>? = null,
    @SerializedName("submissions")
    var submissions: List<SubmissionPojo>? = emptyList(),
)

// endregion
