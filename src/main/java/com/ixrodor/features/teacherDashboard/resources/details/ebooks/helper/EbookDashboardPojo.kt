/*
 * Gson model of an ebook listing: the JSON "items" array maps to item, next to optional total and
 * search counts.
 */
package com.ixrodor.features.teacherDashboard.resources.details.ebooks.helper

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo

@Keep
data class EbookDashboardPojo(
    @Expose
    @SerializedName("items")
    val item: List<EBookPojo> = emptyList(),
    @Expose
    @SerializedName("totalCount")
    val totalCount: Int? = null,
    @Expose
    @SerializedName("searchCount")
    val searchCount: Int? = null,
)
