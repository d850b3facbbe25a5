/*
 * Gson model of one option's submissions: how many students picked it, which viewers did, and the
 * totals. The secondary constructor leaves id, totalViewers and totalOptions null.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and copy use all seven primary fields, so a row built locally with a null id
 * never equals a server row for the same option unless that row's id is also null.
 */
@Keep
data class SubmissionPojo(
    @SerializedName("id") var id: String? = null,
    @SerializedName("optionIndex") var optionIndex: Int? = null,
    @SerializedName("optionLabel") var optionLabel: String? = null,
    @SerializedName("totalSubmission") var totalSubmission: Int? = null,
    @SerializedName("viewers") var viewers: List<ViewerPojo>? = listOf(),
    @SerializedName("totalViewers") var totalViewers: Int? = null,
    @SerializedName("totalOptions") var totalOptions: Int? = null
) {
    /** The blank rows the report screens draw before any answer: option number, label, count, viewers. */
    constructor(optionIndex: Int?, optionLabel: String?, totalSubmission: Int?, viewers: List<ViewerPojo>?) :
        this(null, optionIndex, optionLabel, totalSubmission, viewers)
}
