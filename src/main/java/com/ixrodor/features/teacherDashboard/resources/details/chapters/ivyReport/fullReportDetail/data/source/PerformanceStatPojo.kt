/*
 * Gson model for one answer option's share of submissions. The percentage is kept as a nullable
 * string.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PerformanceStatPojo(
    @SerializedName("optionLabel")
    var optionLabel: String?,
    @SerializedName("submissionPercentage")
    var submissionPercentage: String?,
)
