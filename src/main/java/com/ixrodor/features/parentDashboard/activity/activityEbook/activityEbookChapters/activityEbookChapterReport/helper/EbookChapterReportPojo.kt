/*
 * Gson model of one chapter's report: the chapter's identity, page range and order, plus the
 * per-page access list that the presenter shows.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper

import com.google.gson.annotations.SerializedName

/**
 * pageWiseReport starts as an empty list, so it is empty rather than null when the JSON omits it.
 */
data class EbookChapterReportPojo(

    @SerializedName("chapterId")
    var chapterId: String? = null,

    @SerializedName("chapterName")
    var chapterName: String? = null,

    @SerializedName("pageStarts")
    var pageStarts: Int? = null,

    @SerializedName("pageEnds")
    var pageEnds: Int? = null,

    @SerializedName("totalPages")
    var totalPages: Int? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("pageWiseReport")
    var pageWiseReport: ArrayList<PageWiseReportPojo> = ArrayList()
)
