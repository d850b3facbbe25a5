/*
 * Wraps a page of announcements from JSON: nullable searchCount and totalCount, plus the items
 * list of AnnouncementsItemPojo entries.
 */
package com.ixrodor.features.dashboard.more.notices.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementsPojo(
    @SerializedName("searchCount")
    val searchCount: Int?,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("items")
    val items: List<AnnouncementsItemPojo>
)
