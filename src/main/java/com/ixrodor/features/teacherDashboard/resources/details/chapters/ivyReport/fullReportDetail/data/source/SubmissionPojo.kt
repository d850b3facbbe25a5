/*
 * Gson model for one answer option with its submission count and viewer list. Every field is
 * nullable, and id, optionIndex and viewers have constructor defaults.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmissionPojo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("optionIndex")
    var optionIndex: Int? = null,
    @SerializedName("optionLabel")
    var optionLabel: String?,
    @SerializedName("totalSubmission")
    var totalSubmission: Int?,
    @SerializedName("viewers")
    var viewers: List<ViewerPojo>? = emptyList(),
)
