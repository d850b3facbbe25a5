package com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a teacher's content folder.
 */
data class TeachersContentPojo(
    @SerializedName("items") val items: List<TeachersContentItemPojo>? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
) : Serializable
