/*
 * Pairs a nullable endOfLessonQuizCount with a mutable list of ReportPojo entries that starts
 * empty.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import androidx.annotation.Keep

@Keep
data class ScoreReportPojo(
    val endOfLessonQuizCount: Double? = null,
    var reports: MutableList<ReportPojo> = arrayListOf()
)
