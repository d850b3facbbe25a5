package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

/**
 * submissionPercentage comes as a string, not a number, and either field may be null.
 */
@Keep
data class PerformanceStatPojo(
    @SerializedName("optionLabel") var optionLabel: String?,
    @SerializedName("submissionPercentage") var submissionPercentage: String?
)
