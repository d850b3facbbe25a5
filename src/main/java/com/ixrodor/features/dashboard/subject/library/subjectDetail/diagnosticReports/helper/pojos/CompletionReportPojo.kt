/*
 * Gson model for one entry's mastery and completion values keyed by id, with absent JSON fields
 * left null.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos

import com.google.gson.annotations.SerializedName

data class CompletionReportPojo(
    @SerializedName("id")
    val id:Int? = null,

    @SerializedName("mastery")
    val mastery:Double?=null,

    @SerializedName("completion")
    val completion:Double?=null,
)
