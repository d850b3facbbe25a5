package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One assignment type of the filter list: the label shown and the value sent back as the filter.
 */
data class UserAssignmentListPojoItem(
    @SerializedName("label") var label: String? = null,
    @SerializedName("value") var value: String? = null,
) : Serializable
