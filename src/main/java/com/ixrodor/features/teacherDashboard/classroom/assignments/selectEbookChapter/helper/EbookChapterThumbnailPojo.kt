/*
 * Gson response for a chapter's page thumbnails: the pages in data, which defaults to an empty
 * list, plus pagination, a success flag and a message.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookChapterThumbnailPojo(

    @SerializedName("pagination")
    val pagination: Pagination? = null,

    @SerializedName("data")
    val data: List<Datum>? = ArrayList(),

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
)
