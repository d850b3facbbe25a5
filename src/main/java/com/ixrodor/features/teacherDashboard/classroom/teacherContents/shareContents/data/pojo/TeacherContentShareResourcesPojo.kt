/*
 * Gson model holding shareable teacher content items with a search count and a total count. Items
 * default to an empty list and both counts default to null.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherContentShareResourcesPojo(
    @field:SerializedName("searchCount")
    var searchCount: Int? = null,
    @field:SerializedName("totalCount")
    var totalCount: Int? = null,
    @field:SerializedName("items")
    var items: List<TeachersContentShareItemPojo> = emptyList()
)
