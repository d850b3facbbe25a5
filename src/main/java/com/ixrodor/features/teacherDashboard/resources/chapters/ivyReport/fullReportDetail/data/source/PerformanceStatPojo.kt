/*
 * Gson model of one answer option's share of the submissions; the percentage arrives as a string,
 * not a number.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PerformanceStatPojo(
    @SerializedName("optionLabel") var optionLabel: String? = null,
    @SerializedName("submissionPercentage") var submissionPercentage: String? = null,
    @SerializedName("optionString") var optionString: String? = null,
    @SerializedName("optionScore") var optionScore: Int? = null
) {
    /**
     * Returns a new copy with only the label changed and leaves this object as it was.
     */
    fun withOptionLabel(optionLabel: String?) = copy(optionLabel = optionLabel)
}
