/*
 * Gson model of summary report statistics: completed, viewed and mastered counts plus watch and
 * quiz times.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos

import com.google.gson.annotations.SerializedName

data class ReportStatPojo(
    @SerializedName("totalCompletedIvy")
    val totalCompletedIvy: Int? = null,

    @SerializedName("totalIvyViews")
    val totalIvyViews: Int? = null,

    //total IVY Mastered
    @SerializedName("totalMasteredIvy")
    val totalMasteredIvy: Int? = null,

    @SerializedName("totalWatchTime")
    val totalWatchTime: Double? = null,

    @SerializedName("averageQuizTime")
    val averageQuizTime: Double? = null
)
