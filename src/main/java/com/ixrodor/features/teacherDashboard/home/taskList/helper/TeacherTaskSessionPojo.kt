/*
 * Gson-mapped page of nullable Session entries plus searchCount and totalCount, all nullable and
 * defaulting to null.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherTaskSessionPojo(
    @SerializedName("items") var items: List<Session?>? = null,
    @SerializedName("searchCount") var searchCount: Int? = null,
    @SerializedName("totalCount") var totalCount: Int? = null
)
