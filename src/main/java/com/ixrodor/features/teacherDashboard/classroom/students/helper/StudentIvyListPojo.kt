package com.ixrodor.features.teacherDashboard.classroom.students.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A page of the ivy, ebook or general student summary list of a class.
 */
@Keep
data class StudentIvyListPojo(
    @field:SerializedName("totalCount")
    var totalCount: Int? = null,
    @field:SerializedName("items")
    var items: List<StudentIvyListItem> = emptyList()
)
