/*
 * Gson model of one page row: its display name and access date text, which the adapter shows or
 * reformats.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper

import com.google.gson.annotations.SerializedName

data class PageWiseReportPojo(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("accessedDate")
    var accessedDate: String? = null
)
