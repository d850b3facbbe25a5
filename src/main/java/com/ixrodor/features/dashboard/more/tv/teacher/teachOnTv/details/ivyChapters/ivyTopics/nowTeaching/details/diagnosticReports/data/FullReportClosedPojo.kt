/*
 * Holds a single Gson-mapped flag recording whether a full-report close was triggered.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The field is nullable, so JSON can set it to null despite its true default.
 */
@Keep
data class FullReportClosedPojo(
    @SerializedName("isCloseTriggered") val isCloseTriggered: Boolean? = true,
)
